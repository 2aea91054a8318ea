/*
 * Message whose whole content is its unknown bytes. Decode reads every tag into them, and encode
 * writes them out again, so the content passes through unchanged. Builder and newBuilder hand the
 * same bytes back and forth. equals and hashCode compare and hash those bytes only.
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
 * Applies for the link mic. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class ApplyLinkMicRequest extends AndroidMessage<ApplyLinkMicRequest, ApplyLinkMicRequest.Builder> {
  public static final ProtoAdapter<ApplyLinkMicRequest> ADAPTER = new ProtoAdapter_ApplyLinkMicRequest();

  /**
   * A parcel holds the ADAPTER encoding, which here is just the unknown bytes.
   */
  public static final Parcelable.Creator<ApplyLinkMicRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * No unknown bytes, so this instance encodes to a zero-length body.
   */
  public ApplyLinkMicRequest() {
    this(ByteString.EMPTY);
  }

  public ApplyLinkMicRequest(ByteString unknownFields) {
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
    if (!(other instanceof ApplyLinkMicRequest)) return false;
    // The instanceof test guards the cast; after it only the unknown bytes decide equality.
    return unknownFields().equals(((ApplyLinkMicRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The base-class cache uses 0 for "unset", so a hash that is really 0 is recomputed each time.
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
    // Nothing is appended, so the result is always "ApplyLinkMicRequest{}".
    return builder.replace(0, 2, "ApplyLinkMicRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplyLinkMicRequest, Builder> {
    public Builder() {
    }

    @Override
    public ApplyLinkMicRequest build() {
      // A Builder that has received no bytes yields an instance equal to new
      // ApplyLinkMicRequest().
      return new ApplyLinkMicRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplyLinkMicRequest extends ProtoAdapter<ApplyLinkMicRequest> {
    public ProtoAdapter_ApplyLinkMicRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplyLinkMicRequest.class);
    }

    @Override
    public int encodedSize(ApplyLinkMicRequest value) {
      // encodeWithTag uses this length for the prefix when the message is nested, so it must equal
      // the bytes encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyLinkMicRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyLinkMicRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no declared tags, the loop only passes each tag to readUnknownField.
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
    public ApplyLinkMicRequest redact(ApplyLinkMicRequest value) {
      Builder builder = value.newBuilder();
      // Drops every unknown byte, so every redacted request is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
