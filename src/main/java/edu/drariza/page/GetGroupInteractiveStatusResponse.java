/*
 * Declares no fields, so a response is nothing but the unknown-field bytes it was built or decoded
 * with, and equality, hashing, encoding and parceling use only those bytes.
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
 * The interactive status of a group. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetGroupInteractiveStatusResponse extends AndroidMessage<GetGroupInteractiveStatusResponse, GetGroupInteractiveStatusResponse.Builder> {
  /**
   * Both constructors hand this adapter to the superclass. Its decode collects every tag as
   * unknown bytes, and encode writes them back.
   */
  public static final ProtoAdapter<GetGroupInteractiveStatusResponse> ADAPTER = new ProtoAdapter_GetGroupInteractiveStatusResponse();

  public static final Parcelable.Creator<GetGroupInteractiveStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Produces a response whose encoded size is 0.
   */
  public GetGroupInteractiveStatusResponse() {
    this(ByteString.EMPTY);
  }

  /**
   * The bytes are stored as given and not parsed, so they are the response's entire content.
   */
  public GetGroupInteractiveStatusResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetGroupInteractiveStatusResponse)) return false;
    GetGroupInteractiveStatusResponse o = (GetGroupInteractiveStatusResponse) other;
    // With no fields to compare, equality comes down to the unknown bytes matching exactly.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed, so a hash that really is 0 is recomputed each call, and since
    // the bytes are final the answer does not change.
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
    // The builder is empty, so replace clamps to length 0 and the result is always
    // "GetGroupInteractiveStatusResponse{}", whatever bytes are stored.
    return builder.replace(0, 2, "GetGroupInteractiveStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGroupInteractiveStatusResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetGroupInteractiveStatusResponse build() {
      return new GetGroupInteractiveStatusResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGroupInteractiveStatusResponse extends ProtoAdapter<GetGroupInteractiveStatusResponse> {
    public ProtoAdapter_GetGroupInteractiveStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGroupInteractiveStatusResponse.class);
    }

    @Override
    public int encodedSize(GetGroupInteractiveStatusResponse value) {
      // The size equals the stored unknown bytes, for example 0 for a response from the
      // no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGroupInteractiveStatusResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGroupInteractiveStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case label exists, so each tag reaches default and is buffered rather than dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must come after the loop, because the buffered bytes come back only when the message
      // is closed; they make up the whole response.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGroupInteractiveStatusResponse redact(GetGroupInteractiveStatusResponse value) {
      // Once the unknown bytes are cleared nothing is left, so a redacted response equals a
      // freshly built one.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
