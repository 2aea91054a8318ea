/*
 * Defines a field-less Wire protobuf message whose content is only the unknown-field bytes it
 * keeps. Decoding collects every tag as unknown and encoding writes those bytes back, so
 * unrecognised data survives a round trip. The builder produces instances, and equals, hashCode
 * and the Parcelable creator all work from the same bytes.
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
 * Asks for the feedback problem types. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetProblemTypeListRequest extends AndroidMessage<GetProblemTypeListRequest, GetProblemTypeListRequest.Builder> {
  public static final ProtoAdapter<GetProblemTypeListRequest> ADAPTER = new ProtoAdapter_GetProblemTypeListRequest();

  /**
   * Built from ADAPTER, which must be declared above this line; static fields initialise top to
   * bottom, so a reorder would give newCreator a null adapter.
   */
  public static final Parcelable.Creator<GetProblemTypeListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetProblemTypeListRequest() {
    this(ByteString.EMPTY);
  }

  public GetProblemTypeListRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetProblemTypeListRequest)) return false;
    GetProblemTypeListRequest o = (GetProblemTypeListRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Reads the cache kept in the inherited hashCode field; zero means unset, so a true hash of
    // zero is recomputed on every call.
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
    // The empty buffer has nothing to replace, so the prefix is inserted and the result is
    // "GetProblemTypeListRequest{}".
    return builder.replace(0, 2, "GetProblemTypeListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetProblemTypeListRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetProblemTypeListRequest build() {
      return new GetProblemTypeListRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetProblemTypeListRequest extends ProtoAdapter<GetProblemTypeListRequest> {
    public ProtoAdapter_GetProblemTypeListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetProblemTypeListRequest.class);
    }

    @Override
    public int encodedSize(GetProblemTypeListRequest value) {
      // Equals the unknown byte count, matching encode exactly, which an enclosing message relies
      // on for its length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetProblemTypeListRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetProblemTypeListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag gives -1; each tag reaches default and is stored by readUnknownField
      // rather than dropped.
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
    public GetProblemTypeListRequest redact(GetProblemTypeListRequest value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves the message empty, so every redacted instance equals new
      // GetProblemTypeListRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
