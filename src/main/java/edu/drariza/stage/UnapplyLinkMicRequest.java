/*
 * Carries no known fields: every tag read from the wire is kept as unknown bytes and written back,
 * so the message amounts to its unknown fields. Equality, hashing, size and encoding all come from
 * those bytes alone, and newBuilder and build move them between the message and a Builder.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Withdraws a link-mic application. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class UnapplyLinkMicRequest extends AndroidMessage<UnapplyLinkMicRequest, UnapplyLinkMicRequest.Builder> {
  public static final ProtoAdapter<UnapplyLinkMicRequest> ADAPTER = new ProtoAdapter_UnapplyLinkMicRequest();

  public static final Parcelable.Creator<UnapplyLinkMicRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * With ByteString.EMPTY the request encodes to zero bytes.
   */
  public UnapplyLinkMicRequest() {
    this(ByteString.EMPTY);
  }

  public UnapplyLinkMicRequest(ByteString unknownFields) {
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
    if (!(other instanceof UnapplyLinkMicRequest)) return false;
    // Only unknown bytes are compared, so all instances built without unknown fields are equal.
    return unknownFields().equals(((UnapplyLinkMicRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in hashCode; a hash of 0 is treated as not yet computed and recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The builder is always empty, so replace(0, 2, ...) yields "UnapplyLinkMicRequest{}" whatever
    // unknown fields the message holds.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "UnapplyLinkMicRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnapplyLinkMicRequest, Builder> {
    public Builder() {
    }

    @Override
    public UnapplyLinkMicRequest build() {
      return new UnapplyLinkMicRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnapplyLinkMicRequest extends ProtoAdapter<UnapplyLinkMicRequest> {
    public ProtoAdapter_UnapplyLinkMicRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UnapplyLinkMicRequest.class);
    }

    @Override
    public int encodedSize(UnapplyLinkMicRequest value) {
      // Equals the unknown-field length, for example 0 for new UnapplyLinkMicRequest().
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnapplyLinkMicRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnapplyLinkMicRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The switch has only a default branch, so each tag is stored as unknown and nothing is
      // lost.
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
    public UnapplyLinkMicRequest redact(UnapplyLinkMicRequest value) {
      // With unknown fields cleared, the result equals new UnapplyLinkMicRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
