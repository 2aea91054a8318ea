/*
 * Defines a Wire protobuf message with no declared fields, holding only unknown-field bytes. The
 * adapter writes those bytes on encode and collects every tag as unknown on decode, so data from
 * an unrecognised schema survives a round trip. Builder, equals, hashCode and the Parcelable
 * creator all rely on the same bytes, so two instances match only when those bytes match.
 */
package edu.drariza.feedback;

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
 * The feedback problem types. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetProblemTypeListResponse extends AndroidMessage<GetProblemTypeListResponse, GetProblemTypeListResponse.Builder> {
  public static final ProtoAdapter<GetProblemTypeListResponse> ADAPTER = new ProtoAdapter_GetProblemTypeListResponse();

  /**
   * Uses ADAPTER during class initialisation, so ADAPTER has to keep its place above this line.
   */
  public static final Parcelable.Creator<GetProblemTypeListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetProblemTypeListResponse() {
    this(ByteString.EMPTY);
  }

  public GetProblemTypeListResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetProblemTypeListResponse)) return false;
    GetProblemTypeListResponse o = (GetProblemTypeListResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A zero in the inherited cache field means not yet computed; a real hash of zero is
    // recomputed on each call.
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
    // No fields are appended, so replace inserts the prefix into the empty buffer and returns
    // "GetProblemTypeListResponse{}".
    return builder.replace(0, 2, "GetProblemTypeListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetProblemTypeListResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetProblemTypeListResponse build() {
      return new GetProblemTypeListResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetProblemTypeListResponse extends ProtoAdapter<GetProblemTypeListResponse> {
    public ProtoAdapter_GetProblemTypeListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetProblemTypeListResponse.class);
    }

    @Override
    public int encodedSize(GetProblemTypeListResponse value) {
      // Must match encode byte for byte, since an enclosing message writes this value as the
      // length of this one.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetProblemTypeListResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetProblemTypeListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1 at the message end; with no known tags, each field is kept
      // by readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // endMessageAndGetUnknownFields must follow the loop to close the message begun by
      // beginMessage and return the skipped bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetProblemTypeListResponse redact(GetProblemTypeListResponse value) {
      Builder builder = value.newBuilder();
      // Redaction clears the only content, so the result always equals an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
