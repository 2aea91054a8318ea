/*
 * Carries two string identifiers as a Wire protobuf message, room_id at tag 1 and envelope_id at
 * tag 2. Instances come from the constructors, which store values as given including null, or from
 * the Builder, which starts both at the DEFAULT_ constants. The adapter sizes, writes and reads
 * the two tags and then any unknown bytes, and equals, hashCode and toString read the same three
 * parts.
 */
package edu.drariza.envelope;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for the user's record of one red envelope in a room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class EnvelopeUserRecordRequest extends AndroidMessage<EnvelopeUserRecordRequest, EnvelopeUserRecordRequest.Builder> {
  public static final ProtoAdapter<EnvelopeUserRecordRequest> ADAPTER = new ProtoAdapter_EnvelopeUserRecordRequest();

  /**
   * ADAPTER must be initialised before this line runs, since newCreator uses it to write and read
   * the parcel bytes.
   */
  public static final Parcelable.Creator<EnvelopeUserRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_ENVELOPE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String envelope_id;

  /**
   * Either id may be null here; a null field is left out of the encoding, since Wire's
   * encodeWithTag and encodedSizeWithTag skip null values.
   */
  public EnvelopeUserRecordRequest(String room_id, String envelope_id) {
    this(room_id, envelope_id, ByteString.EMPTY);
  }

  public EnvelopeUserRecordRequest(String room_id, String envelope_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.envelope_id = envelope_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.envelope_id = envelope_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeUserRecordRequest)) return false;
    EnvelopeUserRecordRequest o = (EnvelopeUserRecordRequest) other;
    // Internal.equals treats two nulls as equal. new EnvelopeUserRecordRequest(null, "e") encodes
    // only tag 2, and decoding those bytes gives room_id = DEFAULT_ROOM_ID rather than null, so
    // the decoded copy does not equal the original.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(envelope_id, o.envelope_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 plus its hash, with 0 for null, so swapping the two ids
      // usually changes the result.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field gets a leading ", ": for room_id "r1" and a null envelope_id the buffer
    // is ", room_id=r1", and replace(0, 2, ...) swaps that first separator for the prefix, giving
    // "EnvelopeUserRecordRequest{room_id=r1}".
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    return builder.replace(0, 2, "EnvelopeUserRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeUserRecordRequest, Builder> {
    public String room_id;

    public String envelope_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Because both ids start at the defaults, a decoded message lacking a tag has the default
      // there, never null.
      room_id = DEFAULT_ROOM_ID;
      envelope_id = DEFAULT_ENVELOPE_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder envelope_id(String envelope_id) {
      this.envelope_id = envelope_id;
      return this;
    }

    @Override
    public EnvelopeUserRecordRequest build() {
      return new EnvelopeUserRecordRequest(room_id, envelope_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeUserRecordRequest extends ProtoAdapter<EnvelopeUserRecordRequest> {
    public ProtoAdapter_EnvelopeUserRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeUserRecordRequest.class);
    }

    @Override
    public int encodedSize(EnvelopeUserRecordRequest value) {
      // The total must match exactly what encode writes, field by field and in the same tags,
      // because an enclosing message writes this size as its length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.envelope_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeUserRecordRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.envelope_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeUserRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so the last value read wins; an absent tag
          // leaves the builder default in place.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.envelope_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes are taken once the loop ends and placed after the known fields, so
      // re-encoding writes them after tags 1 and 2.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeUserRecordRequest redact(EnvelopeUserRecordRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Neither id is marked redacted, so only the unknown bytes are dropped and both ids carry
      // over unchanged.
      return builder.build();
    }
  }
}
