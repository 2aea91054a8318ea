/*
 * Declares no fields, so its whole content is the unknown-field bytes it was built or decoded
 * with, and equality, hashing, encoding and parceling all work on those bytes.
 */
package edu.drariza.page;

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
 * Asks for the interactive status of a group. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetGroupInteractiveStatusRequest extends AndroidMessage<GetGroupInteractiveStatusRequest, GetGroupInteractiveStatusRequest.Builder> {
  /**
   * Each instance is tied to this adapter through the constructor. Its decode turns every input
   * tag into unknown bytes, which encode writes back.
   */
  public static final ProtoAdapter<GetGroupInteractiveStatusRequest> ADAPTER = new ProtoAdapter_GetGroupInteractiveStatusRequest();

  public static final Parcelable.Creator<GetGroupInteractiveStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Produces a request that encodes to zero bytes.
   */
  public GetGroupInteractiveStatusRequest() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes become the request's entire content; they are not parsed or checked here.
   */
  public GetGroupInteractiveStatusRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetGroupInteractiveStatusRequest)) return false;
    GetGroupInteractiveStatusRequest o = (GetGroupInteractiveStatusRequest) other;
    // Two requests are equal exactly when their unknown bytes match, because there is nothing else
    // to compare.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited cache uses 0 for not yet computed, so a hash that is really 0 is recomputed
    // each time, with the same result.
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
    // The builder is empty and replace clamps to its length, so the string is always
    // "GetGroupInteractiveStatusRequest{}".
    return builder.replace(0, 2, "GetGroupInteractiveStatusRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGroupInteractiveStatusRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetGroupInteractiveStatusRequest build() {
      return new GetGroupInteractiveStatusRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGroupInteractiveStatusRequest extends ProtoAdapter<GetGroupInteractiveStatusRequest> {
    public ProtoAdapter_GetGroupInteractiveStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGroupInteractiveStatusRequest.class);
    }

    @Override
    public int encodedSize(GetGroupInteractiveStatusRequest value) {
      // Example: a request made with the no-argument constructor measures 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGroupInteractiveStatusRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGroupInteractiveStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag goes to default, so whatever a sender includes is kept as unknown bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader releases the buffered bytes only when the message closes after the loop, and
      // they become the request's whole content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGroupInteractiveStatusRequest redact(GetGroupInteractiveStatusRequest value) {
      // Clearing the unknown bytes leaves an empty request, equal to one built with no arguments.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
