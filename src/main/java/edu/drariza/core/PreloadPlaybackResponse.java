/*
 * An immutable Wire message that declares no fields, used as a reply. Decoding stores every
 * incoming tag as unknown bytes, and encoding writes those bytes back exactly as they came.
 * Builder and newBuilder pass only those bytes between the mutable and immutable forms. CREATOR
 * moves the same encoding through an Android Parcel.
 */
package edu.drariza.core;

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
 * The classroom server's answer to PreloadApi.preloadPlayback. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class PreloadPlaybackResponse extends AndroidMessage<PreloadPlaybackResponse, PreloadPlaybackResponse.Builder> {
  public static final ProtoAdapter<PreloadPlaybackResponse> ADAPTER = new ProtoAdapter_PreloadPlaybackResponse();

  public static final Parcelable.Creator<PreloadPlaybackResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * An empty response has no unknown bytes and encodes to nothing.
   */
  public PreloadPlaybackResponse() {
    this(ByteString.EMPTY);
  }

  public PreloadPlaybackResponse(ByteString unknownFields) {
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
    if (!(other instanceof PreloadPlaybackResponse)) return false;
    // Only the unknown bytes are compared, so any two empty responses are equal whatever their
    // origin.
    return unknownFields().equals(((PreloadPlaybackResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The unknown-bytes hash is cached in the base field; a hash of zero is simply computed again
    // each time.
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
    // Nothing is appended before the replace, so the output is always "PreloadPlaybackResponse{}",
    // even when unknown bytes are present.
    return builder.replace(0, 2, "PreloadPlaybackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreloadPlaybackResponse, Builder> {
    public Builder() {
    }

    @Override
    public PreloadPlaybackResponse build() {
      return new PreloadPlaybackResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreloadPlaybackResponse extends ProtoAdapter<PreloadPlaybackResponse> {
    public ProtoAdapter_PreloadPlaybackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PreloadPlaybackResponse.class);
    }

    @Override
    public int encodedSize(PreloadPlaybackResponse value) {
      // The size equals the length of the retained unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreloadPlaybackResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreloadPlaybackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Since no case is declared, each tag the server sends is read as an unknown field, and none
      // is dropped.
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
    public PreloadPlaybackResponse redact(PreloadPlaybackResponse value) {
      // With the unknown bytes cleared, the redacted copy always equals a freshly built empty
      // response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
