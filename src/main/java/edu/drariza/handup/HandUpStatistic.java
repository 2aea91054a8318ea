/*
 * Carries a sequence number (int32, tag 1) and a list of UserHandUpAttr entries (tag 2, repeated)
 * as a Wire protobuf message for Android. Decoding appends one entry per tag-2 field, in wire
 * order, into the Builder's mutable list, and build freezes that list into the message. encode
 * writes each entry as its own tag-2 field, so list order survives a round trip. CREATOR parcels
 * through ADAPTER, and newBuilder gives back a mutable copy of the list for edits.
 */
package edu.drariza.handup;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.UserHandUpAttr;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * How many hands are up; seq_id orders the updates; hand_up_list holds the raised hands in queue
 * order (the study room's float window counts the ones before the current user).
 */
public final class HandUpStatistic extends AndroidMessage<HandUpStatistic, HandUpStatistic.Builder> {
  public static final ProtoAdapter<HandUpStatistic> ADAPTER = new ProtoAdapter_HandUpStatistic();

  public static final Parcelable.Creator<HandUpStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder starts seq_id here, so a message without tag 1 decodes with seq_id 0 rather than null.
   */
  public static final Integer DEFAULT_SEQ_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer seq_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.UserHandUpAttr#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserHandUpAttr> hand_up_list;

  /**
   * Both shorter constructors start hand_up_list as an empty list; they differ only in the unknown
   * bytes.
   */
  public HandUpStatistic(Integer seq_id) {
    this(seq_id, java.util.Collections.<UserHandUpAttr>emptyList(), ByteString.EMPTY);
  }

  public HandUpStatistic(Integer seq_id, ByteString unknownFields) {
    this(seq_id, java.util.Collections.<UserHandUpAttr>emptyList(), unknownFields);
  }

  public HandUpStatistic(Integer seq_id, List<UserHandUpAttr> hand_up_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
    // Copied into an immutable list, so later changes to the caller's or Builder's list don't
    // reach the message, and readers can't modify it.
    this.hand_up_list = Internal.immutableCopyOf("hand_up_list", hand_up_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    // Mutable copy, so editing the builder's list leaves this message's list untouched.
    builder.hand_up_list = Internal.copyOf("hand_up_list", hand_up_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HandUpStatistic)) return false;
    HandUpStatistic o = (HandUpStatistic) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && hand_up_list.equals(o.hand_up_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      // The list hash depends on element order, as equals does, so the same entries in another
      // order give a different message.
      result = result * 37 + hand_up_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    // An empty list is left out of the text, so a default message prints
    // "HandUpStatistic{seq_id=0}".
    if (!hand_up_list.isEmpty()) builder.append(", hand_up_list=").append(hand_up_list);
    return builder.replace(0, 2, "HandUpStatistic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HandUpStatistic, Builder> {
    public Integer seq_id;

    /**
     * Has no setter; entries are added to this public list directly, as decode does.
     */
    public List<UserHandUpAttr> hand_up_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
      hand_up_list = Internal.newMutableList();
    }

    public Builder seq_id(Integer seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    @Override
    public HandUpStatistic build() {
      return new HandUpStatistic(seq_id, hand_up_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HandUpStatistic extends ProtoAdapter<HandUpStatistic> {
    public ProtoAdapter_HandUpStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, HandUpStatistic.class);
    }

    @Override
    public int encodedSize(HandUpStatistic value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.seq_id)
          + UserHandUpAttr.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hand_up_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandUpStatistic value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seq_id);
      // asRepeated writes one tag-2 field per element; an empty list writes nothing.
      UserHandUpAttr.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hand_up_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandUpStatistic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 occurrence appends one entry, keeping the order the entries had on the
          // wire.
          case 2: builder.hand_up_list.add(UserHandUpAttr.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HandUpStatistic redact(HandUpStatistic value) {
      // seq_id and every entry stay. Only this message's own unknown bytes are cleared, not those
      // inside the entries.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
