/*
 * Request message with no declared fields, whose content lives wholly in unknown fields. decode
 * keeps each tag it reads, encode writes the kept bytes back verbatim, and two requests are equal
 * when those bytes match. The Builder only gathers unknown fields, and CREATOR parcels the request
 * through the same adapter.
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
 * Tells the server where a collected audio upload lies. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class SetCsAudioUploadInfoRequest extends AndroidMessage<SetCsAudioUploadInfoRequest, SetCsAudioUploadInfoRequest.Builder> {
  public static final ProtoAdapter<SetCsAudioUploadInfoRequest> ADAPTER = new ProtoAdapter_SetCsAudioUploadInfoRequest();

  public static final Parcelable.Creator<SetCsAudioUploadInfoRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SetCsAudioUploadInfoRequest() {
    // Makes a request with no content, which encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public SetCsAudioUploadInfoRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    // Copies the unknown fields, the request's only content, into the new builder.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetCsAudioUploadInfoRequest)) return false;
    return unknownFields().equals(((SetCsAudioUploadInfoRequest) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; zero means not yet computed, so a zero hash is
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
    // No field is appended, so replace works on an empty buffer and the result is always
    // "SetCsAudioUploadInfoRequest{}".
    return builder.replace(0, 2, "SetCsAudioUploadInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetCsAudioUploadInfoRequest, Builder> {
    public Builder() {
    }

    @Override
    public SetCsAudioUploadInfoRequest build() {
      return new SetCsAudioUploadInfoRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetCsAudioUploadInfoRequest extends ProtoAdapter<SetCsAudioUploadInfoRequest> {
    public ProtoAdapter_SetCsAudioUploadInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetCsAudioUploadInfoRequest.class);
    }

    @Override
    public int encodedSize(SetCsAudioUploadInfoRequest value) {
      // Only the unknown bytes are encoded, so their length is the whole size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetCsAudioUploadInfoRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetCsAudioUploadInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag falls here because none is declared. The reader keeps it for the unknown
          // fields collected after the loop.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must close with the token from beginMessage. Doing so returns the kept tags, which become
      // the request's entire content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetCsAudioUploadInfoRequest redact(SetCsAudioUploadInfoRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a request with no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
