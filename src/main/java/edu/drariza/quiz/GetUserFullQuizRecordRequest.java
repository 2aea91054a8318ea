/*
 * Defines a protobuf message type that declares no fields, serialized by the Wire runtime. Any
 * bytes it is decoded from are kept whole as unknown fields. The adapter reads each tag into the
 * reader's buffer, the Builder passes the collected bytes to the constructor, and encode writes
 * the same bytes back, so the content passes through a decode and encode round trip.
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
 * Asks for the user's full quiz record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetUserFullQuizRecordRequest extends AndroidMessage<GetUserFullQuizRecordRequest, GetUserFullQuizRecordRequest.Builder> {
  public static final ProtoAdapter<GetUserFullQuizRecordRequest> ADAPTER = new ProtoAdapter_GetUserFullQuizRecordRequest();

  /**
   * Parcels are read back through ADAPTER, which is why ADAPTER must be initialized first in
   * textual order.
   */
  public static final Parcelable.Creator<GetUserFullQuizRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserFullQuizRecordRequest() {
    this(ByteString.EMPTY);
  }

  public GetUserFullQuizRecordRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserFullQuizRecordRequest)) return false;
    GetUserFullQuizRecordRequest o = (GetUserFullQuizRecordRequest) other;
    // Equality rests only on the unknown bytes, so two instances built with no input are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 marks an uncached hash, so the unknown-bytes hash is stored in the inherited field on
    // first use.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "GetUserFullQuizRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserFullQuizRecordRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserFullQuizRecordRequest build() {
      return new GetUserFullQuizRecordRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserFullQuizRecordRequest extends ProtoAdapter<GetUserFullQuizRecordRequest> {
    public ProtoAdapter_GetUserFullQuizRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserFullQuizRecordRequest.class);
    }

    @Override
    public int encodedSize(GetUserFullQuizRecordRequest value) {
      // Size and output are both just the unknown bytes. That keeps this value equal to what
      // encode writes, as a length prefix in an enclosing field needs.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserFullQuizRecordRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserFullQuizRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag, whatever its number, falls to default and is buffered. The loop ends when
      // nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserFullQuizRecordRequest redact(GetUserFullQuizRecordRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes empties the message entirely, so the result equals new
      // GetUserFullQuizRecordRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
