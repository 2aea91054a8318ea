/*
 * Sends one room id string under tag 1 as an immutable Wire protobuf message. Builder gives
 * room_id no starting value, so a decoded request without tag 1 has a null room_id, and a null
 * room_id is left out of the encoding. ADAPTER sizes, encodes, decodes and redacts the message,
 * and CREATOR reuses that adapter for Parcels. Unrecognised tags are kept as unknown bytes through
 * a round trip.
 */
package edu.drariza.survey;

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
 * Asks the survey service for the users' survey records of a room.
 */
public final class SurveyFullRecordRequest extends AndroidMessage<SurveyFullRecordRequest, SurveyFullRecordRequest.Builder> {
  public static final ProtoAdapter<SurveyFullRecordRequest> ADAPTER = new ProtoAdapter_SurveyFullRecordRequest();

  public static final Parcelable.Creator<SurveyFullRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  /**
   * A null value leaves tag 1 out, while "" is still written as 2 bytes: a tag byte and a zero
   * length.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  public SurveyFullRecordRequest(String room_id) {
    this(room_id, ByteString.EMPTY);
  }

  public SurveyFullRecordRequest(String room_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyFullRecordRequest)) return false;
    SurveyFullRecordRequest o = (SurveyFullRecordRequest) other;
    // Room ids and unknown bytes must both match; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the same 37-based fold with a null id counting as 0, cached in the inherited field,
      // where 0 means not yet computed.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For example, a null room_id gives SurveyFullRecordRequest{}, and "r1" gives
    // SurveyFullRecordRequest{room_id=r1}.
    if (room_id != null) builder.append(", room_id=").append(room_id);
    return builder.replace(0, 2, "SurveyFullRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyFullRecordRequest, Builder> {
    public String room_id;

    /**
     * room_id starts null, so a builder that is never given an id produces a request with no tag
     * 1.
     */
    public Builder() {
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    @Override
    public SurveyFullRecordRequest build() {
      return new SurveyFullRecordRequest(room_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyFullRecordRequest extends ProtoAdapter<SurveyFullRecordRequest> {
    public ProtoAdapter_SurveyFullRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyFullRecordRequest.class);
    }

    @Override
    public int encodedSize(SurveyFullRecordRequest value) {
      // Example: room_id "abc" takes 1 tag byte, 1 length byte and 3 content bytes, 5 in all, plus
      // any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyFullRecordRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyFullRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the id read earlier.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and attaches the buffered unknown tags.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyFullRecordRequest redact(SurveyFullRecordRequest value) {
      // The id is kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
