/*
 * A protobuf message with no declared fields that keeps everything it receives as unknown-field
 * bytes. The Wire adapter decodes each tag into the builder's buffer, build() wraps it, and encode
 * writes it back, so the fields survive a round trip. Parceling reuses the adapter. The builder,
 * equals and hashCode depend on that buffer alone.
 */
package edu.drariza.follow;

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
 * Asks for the result of a follow-reading submission. No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowSubmitRequest extends AndroidMessage<FollowSubmitRequest, FollowSubmitRequest.Builder> {
  /**
   * CREATOR is built from this value, and static fields initialize in order, so this must stay
   * first.
   */
  public static final ProtoAdapter<FollowSubmitRequest> ADAPTER = new ProtoAdapter_FollowSubmitRequest();

  /**
   * Parcels carry the proto bytes produced and read by ADAPTER.
   */
  public static final Parcelable.Creator<FollowSubmitRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowSubmitRequest() {
    // ByteString.EMPTY makes an instance that encodes to nothing and prints
    // "FollowSubmitRequest{}".
    this(ByteString.EMPTY);
  }

  public FollowSubmitRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown fields makes newBuilder().build() equal to the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowSubmitRequest)) return false;
    FollowSubmitRequest o = (FollowSubmitRequest) other;
    // With no declared fields, matching unknown-field bytes is what makes two instances equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 marks the cache as empty, so a buffer that hashes to 0 is hashed again on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The empty builder makes replace(0, 2, …) act as an insert at index 0.
    return builder.replace(0, 2, "FollowSubmitRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowSubmitRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowSubmitRequest build() {
      // The unknown fields collected by this builder become the message's only content.
      return new FollowSubmitRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowSubmitRequest extends ProtoAdapter<FollowSubmitRequest> {
    public ProtoAdapter_FollowSubmitRequest() {
      // Length-delimited: a parent message writes these bytes behind a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, FollowSubmitRequest.class);
    }

    @Override
    public int encodedSize(FollowSubmitRequest value) {
      // Must equal encode's output; a 4-byte buffer gives 4.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowSubmitRequest value) throws IOException {
      // Writes the unknown fields verbatim as the whole message.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowSubmitRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops at the -1 that nextTag returns at the end of the message; the only branch keeps each
      // tag.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Uses the token from beginMessage after the loop and returns every field kept.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowSubmitRequest redact(FollowSubmitRequest value) {
      Builder builder = value.newBuilder();
      // All content is unknown fields, so redaction returns an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
