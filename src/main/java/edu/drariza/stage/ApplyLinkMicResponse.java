/*
 * Carries only the unknown-field bytes of its input. Decode buffers each tag into those bytes, and
 * encode writes them back unchanged. newBuilder and build pass the bytes between instance and
 * Builder. equals and hashCode use nothing else, so two responses with the same bytes are
 * interchangeable.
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
 * Answer to a link-mic application. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class ApplyLinkMicResponse extends AndroidMessage<ApplyLinkMicResponse, ApplyLinkMicResponse.Builder> {
  public static final ProtoAdapter<ApplyLinkMicResponse> ADAPTER = new ProtoAdapter_ApplyLinkMicResponse();

  /**
   * Parcels go through ADAPTER, so only the unknown bytes are written to them.
   */
  public static final Parcelable.Creator<ApplyLinkMicResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Gives an empty response that encodes to no bytes at all.
   */
  public ApplyLinkMicResponse() {
    this(ByteString.EMPTY);
  }

  public ApplyLinkMicResponse(ByteString unknownFields) {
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
    if (!(other instanceof ApplyLinkMicResponse)) return false;
    // The cast is reached only after the instanceof check; equality then rests on the unknown
    // bytes alone.
    return unknownFields().equals(((ApplyLinkMicResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // A result of 0 is indistinguishable from "not yet computed", so such a hash is recomputed
    // each call.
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
    // The builder stays empty, so replace only inserts the prefix: always
    // "ApplyLinkMicResponse{}".
    return builder.replace(0, 2, "ApplyLinkMicResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplyLinkMicResponse, Builder> {
    public Builder() {
    }

    @Override
    public ApplyLinkMicResponse build() {
      // The instance keeps whatever unknown bytes the builder has gathered.
      return new ApplyLinkMicResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplyLinkMicResponse extends ProtoAdapter<ApplyLinkMicResponse> {
    public ProtoAdapter_ApplyLinkMicResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplyLinkMicResponse.class);
    }

    @Override
    public int encodedSize(ApplyLinkMicResponse value) {
      // Matches encode exactly: an instance with 5 unknown bytes reports 5 and writes 5.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyLinkMicResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyLinkMicResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is buffered by readUnknownField until nextTag returns -1.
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
    public ApplyLinkMicResponse redact(ApplyLinkMicResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown bytes exist, so the redacted copy is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
