/*
 * Models a response message with no declared fields, so its content is just the unknown-field
 * bytes copied in by decode or by a Builder. The private adapter turns wire input into those bytes
 * and writes them back out unchanged, while equals and hashCode compare and cache only them.
 * newBuilder and build form a round trip: a copy built without changes equals its source.
 */
package edu.drariza.quiz;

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
 * The user's quiz record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetUserQuizRecordResponse extends AndroidMessage<GetUserQuizRecordResponse, GetUserQuizRecordResponse.Builder> {
  public static final ProtoAdapter<GetUserQuizRecordResponse> ADAPTER = new ProtoAdapter_GetUserQuizRecordResponse();

  /**
   * Lets the message travel in an Android Parcel by encoding and decoding with ADAPTER. It must
   * stay below ADAPTER, because static initialisation runs in textual order.
   */
  public static final Parcelable.Creator<GetUserQuizRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserQuizRecordResponse() {
    // An empty ByteString means no fields at all, so this instance encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public GetUserQuizRecordResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields is what keeps unread data when a caller rebuilds the response.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserQuizRecordResponse)) return false;
    GetUserQuizRecordResponse o = (GetUserQuizRecordResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Stored in the inherited cache so later calls skip rehashing the bytes; zero is treated as
      // not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "GetUserQuizRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserQuizRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserQuizRecordResponse build() {
      return new GetUserQuizRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserQuizRecordResponse extends ProtoAdapter<GetUserQuizRecordResponse> {
    public ProtoAdapter_GetUserQuizRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserQuizRecordResponse.class);
    }

    @Override
    public int encodedSize(GetUserQuizRecordResponse value) {
      // Must agree with encode, which writes exactly these bytes: a response holding 7 unknown
      // bytes reports 7.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserQuizRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserQuizRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage marks this message's extent and must be handed back to
      // endMessageAndGetUnknownFields once the loop finishes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Returns every field skipped in the loop as one ByteString, which becomes the new
      // response's whole content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserQuizRecordResponse redact(GetUserQuizRecordResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the only data leaves an empty response, equal to new GetUserQuizRecordResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
