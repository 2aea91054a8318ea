/*
 * A Wire protobuf message pairing a string id (tag 1) with a GestureType enum (tag 2). The Builder
 * starts both at their DEFAULT_ constants, and the nested adapter encodes the two fields in tag
 * order followed by preserved unknown bytes. When decoding, an enum number that GestureType does
 * not define is kept as a raw unknown field, so it still reaches the output when the message is
 * encoded again.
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

import okio.ByteString;

/**
 * The gesture field of the room state: which gesture the teacher asks for, under which id. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GestureFsmData extends AndroidMessage<GestureFsmData, GestureFsmData.Builder> {
  public static final ProtoAdapter<GestureFsmData> ADAPTER = new ProtoAdapter_GestureFsmData();

  public static final Parcelable.Creator<GestureFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_GESTURE_ID = "";

  /**
   * The Builder starts gesture_type here, so a payload without tag 2, or with an enum number
   * GestureType lacks, decodes to GestureTypeUnknown rather than null.
   */
  public static final GestureType DEFAULT_GESTURE_TYPE = GestureType.GestureTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gesture_id;

  /**
   * The enum travels through GestureType's own adapter, which maps constants to their wire
   * numbers.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.GestureType#ADAPTER"
  )
  public final GestureType gesture_type;

  /**
   * Both constructors accept null for either field; a null field is left out when encoding.
   */
  public GestureFsmData(String gesture_id, GestureType gesture_type) {
    this(gesture_id, gesture_type, ByteString.EMPTY);
  }

  public GestureFsmData(String gesture_id, GestureType gesture_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gesture_id = gesture_id;
    this.gesture_type = gesture_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gesture_id = gesture_id;
    builder.gesture_type = gesture_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GestureFsmData)) return false;
    GestureFsmData o = (GestureFsmData) other;
    // Unknown bytes take part in equality, so a message holding an unrecognised enum number
    // differs from one that holds only the default type.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gesture_id, o.gesture_id)
        && Internal.equals(gesture_type, o.gesture_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (gesture_id != null ? gesture_id.hashCode() : 0);
      // A 37-multiplier fold in which null contributes 0; the result is cached in the inherited
      // field, with 0 meaning not yet computed.
      result = result * 37 + (gesture_type != null ? gesture_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (gesture_id != null) builder.append(", gesture_id=").append(gesture_id);
    if (gesture_type != null) builder.append(", gesture_type=").append(gesture_type);
    // Present fields each add text starting with ", ", and the replace turns the first ", " into
    // the prefix; id "g1" with the default type gives "GestureFsmData{gesture_id=g1,
    // gesture_type=GestureTypeUnknown}".
    return builder.replace(0, 2, "GestureFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureFsmData, Builder> {
    public String gesture_id;

    public GestureType gesture_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      gesture_id = DEFAULT_GESTURE_ID;
      gesture_type = DEFAULT_GESTURE_TYPE;
    }

    public Builder gesture_id(String gesture_id) {
      this.gesture_id = gesture_id;
      return this;
    }

    public Builder gesture_type(GestureType gesture_type) {
      this.gesture_type = gesture_type;
      return this;
    }

    @Override
    public GestureFsmData build() {
      return new GestureFsmData(gesture_id, gesture_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureFsmData extends ProtoAdapter<GestureFsmData> {
    public ProtoAdapter_GestureFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureFsmData.class);
    }

    @Override
    public int encodedSize(GestureFsmData value) {
      // Null fields add 0; non-null ones count even at their default, so a builder-made message
      // always spends bytes on both tags.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.gesture_id)
          + GestureType.ADAPTER.encodedSizeWithTag(2, value.gesture_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureFsmData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gesture_id);
      // The enum is written as its wire number under tag 2; the unknown bytes follow, including
      // any enum number kept during decoding.
      GestureType.ADAPTER.encodeWithTag(writer, 2, value.gesture_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.gesture_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.gesture_type(GestureType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is saved as a varint unknown field under the same tag so it is not
              // lost and is written out again by encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 and 2 are skipped and buffered so they survive a round trip.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this nesting level and collects both the skipped tags
      // and any enum numbers stored above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GestureFsmData redact(GestureFsmData value) {
      Builder builder = value.newBuilder();
      // Neither field is marked for redaction, so only unknown bytes, including a kept enum
      // number, are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
