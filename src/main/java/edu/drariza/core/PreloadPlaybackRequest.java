/*
 * An immutable Wire message with no declared fields. Whatever it holds is kept as unknown bytes
 * and written back out unchanged, so its encoded form is exactly those bytes. Builder and
 * newBuilder only move those bytes between mutable and immutable form. CREATOR sends the same
 * encoding through an Android Parcel.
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
 * Asks the classroom server for the playbacks to preload (PreloadApi.preloadPlayback). No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class PreloadPlaybackRequest extends AndroidMessage<PreloadPlaybackRequest, PreloadPlaybackRequest.Builder> {
  public static final ProtoAdapter<PreloadPlaybackRequest> ADAPTER = new ProtoAdapter_PreloadPlaybackRequest();

  public static final Parcelable.Creator<PreloadPlaybackRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Creates an empty request, which encodes to zero bytes.
   */
  public PreloadPlaybackRequest() {
    this(ByteString.EMPTY);
  }

  public PreloadPlaybackRequest(ByteString unknownFields) {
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
    if (!(other instanceof PreloadPlaybackRequest)) return false;
    // With no declared fields, two requests are equal exactly when their unknown bytes are equal,
    // so any two empty ones compare equal.
    return unknownFields().equals(((PreloadPlaybackRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is that of the unknown bytes, cached in the base field. A hash of zero is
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
    // No field is ever appended, so replace on the empty builder only inserts the name. The result
    // is always "PreloadPlaybackRequest{}".
    return builder.replace(0, 2, "PreloadPlaybackRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PreloadPlaybackRequest, Builder> {
    public Builder() {
    }

    @Override
    public PreloadPlaybackRequest build() {
      return new PreloadPlaybackRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PreloadPlaybackRequest extends ProtoAdapter<PreloadPlaybackRequest> {
    public ProtoAdapter_PreloadPlaybackRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PreloadPlaybackRequest.class);
    }

    @Override
    public int encodedSize(PreloadPlaybackRequest value) {
      // The encoded size is just the count of retained unknown bytes; an empty request is zero.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PreloadPlaybackRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PreloadPlaybackRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so all fields of the input end up as unknown bytes.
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
    public PreloadPlaybackRequest redact(PreloadPlaybackRequest value) {
      // Clearing the unknown bytes leaves nothing, so the result always equals a new empty
      // PreloadPlaybackRequest.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
