/*
 * Defines no fields of its own: decode stores each tag it meets as unknown bytes, and encode
 * writes those bytes back unchanged. Equality, hashing and encoded size depend on those bytes
 * only, and newBuilder and build carry them across so a rebuilt response equals the original.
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
 * Answer to a link-mic withdrawal. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class UnapplyLinkMicResponse extends AndroidMessage<UnapplyLinkMicResponse, UnapplyLinkMicResponse.Builder> {
  public static final ProtoAdapter<UnapplyLinkMicResponse> ADAPTER = new ProtoAdapter_UnapplyLinkMicResponse();

  public static final Parcelable.Creator<UnapplyLinkMicResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starts with no unknown fields, so this response is zero bytes on the wire.
   */
  public UnapplyLinkMicResponse() {
    this(ByteString.EMPTY);
  }

  public UnapplyLinkMicResponse(ByteString unknownFields) {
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
    if (!(other instanceof UnapplyLinkMicResponse)) return false;
    // Equality rests on the unknown bytes alone.
    return unknownFields().equals(((UnapplyLinkMicResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A hash computed as 0 is not cached, since 0 marks the value as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // The buffer stays empty, so the output is always "UnapplyLinkMicResponse{}"; unknown fields
    // are never printed.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "UnapplyLinkMicResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnapplyLinkMicResponse, Builder> {
    public Builder() {
    }

    @Override
    public UnapplyLinkMicResponse build() {
      return new UnapplyLinkMicResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnapplyLinkMicResponse extends ProtoAdapter<UnapplyLinkMicResponse> {
    public ProtoAdapter_UnapplyLinkMicResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UnapplyLinkMicResponse.class);
    }

    @Override
    public int encodedSize(UnapplyLinkMicResponse value) {
      // The encoded size is exactly the unknown-field byte count.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnapplyLinkMicResponse value) throws IOException {
      // Writes the stored unknown bytes unchanged, so decoding and re-encoding preserves tags this
      // class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnapplyLinkMicResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch and is read into the unknown-field buffer.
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
    public UnapplyLinkMicResponse redact(UnapplyLinkMicResponse value) {
      // Drops the unknown fields, leaving a response equal to new UnapplyLinkMicResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
