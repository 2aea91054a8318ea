/*
 * Pairs one gesture type with a list of int action ids as an immutable protobuf message that the
 * Wire ADAPTER turns into bytes and back. Values are set on a Builder, build() freezes them into a
 * message, and newBuilder() turns a message back into an editable Builder. Decoding fills a fresh
 * Builder tag by tag and keeps any bytes it cannot place as unknown fields. Encode writes those
 * bytes back after the known fields, so a decode-then-encode round trip keeps them.
 */
package edu.drariza.gesture;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.GestureType;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * A gesture and the detector's action ids that count as it. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GestureTypeConfig extends AndroidMessage<GestureTypeConfig, GestureTypeConfig.Builder> {
  /**
   * One adapter serves encoding, decoding, the superclass constructor and the Parcelable CREATOR.
   * It is declared first because CREATOR reads it during static initialisation and would otherwise
   * get null.
   */
  public static final ProtoAdapter<GestureTypeConfig> ADAPTER = new ProtoAdapter_GestureTypeConfig();

  public static final Parcelable.Creator<GestureTypeConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final GestureType DEFAULT_GESTURE_TYPE = GestureType.GestureTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.GestureType#ADAPTER"
  )
  public final GestureType gesture_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> gesture_action_id_list;

  public GestureTypeConfig(GestureType gesture_type, List<Integer> gesture_action_id_list) {
    this(gesture_type, gesture_action_id_list, ByteString.EMPTY);
  }

  public GestureTypeConfig(GestureType gesture_type, List<Integer> gesture_action_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gesture_type = gesture_type;
    // Internal.immutableCopyOf rejects a null list, so every message holds a list, possibly empty.
    // That is why equals, hashCode and toString call methods on it without a null check.
    this.gesture_action_id_list = Internal.immutableCopyOf("gesture_action_id_list", gesture_action_id_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gesture_type = gesture_type;
    // Internal.copyOf gives the builder a list it can edit, so appending ids to the builder does
    // not touch this message's unmodifiable list.
    builder.gesture_action_id_list = Internal.copyOf("gesture_action_id_list", gesture_action_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GestureTypeConfig)) return false;
    GestureTypeConfig o = (GestureTypeConfig) other;
    // Unknown bytes take part in equality: two configs with the same gesture and ids but different
    // unread fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gesture_type, o.gesture_type)
        && gesture_action_id_list.equals(o.gesture_action_id_list);
  }

  @Override
  public int hashCode() {
    // The superclass field hashCode caches the result, with 0 meaning not yet computed. A message
    // whose hash really is 0 is recomputed on each call, with the same answer since no field
    // changes. Mixing starts from the unknown-field hash, then multiplies by 37 and adds each
    // field's hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gesture_type != null ? gesture_type.hashCode() : 0);
      result = result * 37 + gesture_action_id_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (gesture_type != null) builder.append(", gesture_type=").append(gesture_type);
    if (!gesture_action_id_list.isEmpty()) builder.append(", gesture_action_id_list=").append(gesture_action_id_list);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first such prefix for the class
    // name. For example, ids [3, 5] with a null gesture print
    // "GestureTypeConfig{gesture_action_id_list=[3, 5]}", and with no parts the result is
    // "GestureTypeConfig{}".
    return builder.replace(0, 2, "GestureTypeConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureTypeConfig, Builder> {
    public GestureType gesture_type;

    public List<Integer> gesture_action_id_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starting from defaults lets decode overwrite only what appears on the wire. The list must
      // be mutable because decode appends to it directly.
      gesture_type = DEFAULT_GESTURE_TYPE;
      gesture_action_id_list = Internal.newMutableList();
    }

    public Builder gesture_type(GestureType gesture_type) {
      this.gesture_type = gesture_type;
      return this;
    }

    public Builder gesture_action_id_list(List<Integer> gesture_action_id_list) {
      // Null elements are rejected here, but the caller's list itself is stored; build() is where
      // the message gets its own unmodifiable list.
      Internal.checkElementsNotNull(gesture_action_id_list);
      this.gesture_action_id_list = gesture_action_id_list;
      return this;
    }

    @Override
    public GestureTypeConfig build() {
      return new GestureTypeConfig(gesture_type, gesture_action_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureTypeConfig extends ProtoAdapter<GestureTypeConfig> {
    public ProtoAdapter_GestureTypeConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureTypeConfig.class);
    }

    @Override
    public int encodedSize(GestureTypeConfig value) {
      // The size must agree byte for byte with encode. asRepeated writes one tagged entry per
      // element: ids [3, 5] cost one key byte plus one value byte each, 4 bytes, plus the
      // unknown-field bytes.
      return GestureType.ADAPTER.encodedSizeWithTag(1, value.gesture_type)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.gesture_action_id_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureTypeConfig value) throws IOException {
      GestureType.ADAPTER.encodeWithTag(writer, 1, value.gesture_type);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.gesture_action_id_list);
      // Unknown bytes go last, after tags 1 and 2, so whatever decode did not recognise is sent on
      // unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureTypeConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.gesture_type(GestureType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A gesture number with no matching constant does not fail the decode. It is kept as
              // an unknown varint under tag 1, and gesture_type stays at its default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-2 entry appends one int, so ids keep their wire order and duplicates are
          // kept.
          case 2: builder.gesture_action_id_list.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is skipped here but recorded by the reader, and
            // endMessageAndGetUnknownFields hands those bytes back after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GestureTypeConfig redact(GestureTypeConfig value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; no field is marked for redaction, so the gesture and ids
      // survive.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
