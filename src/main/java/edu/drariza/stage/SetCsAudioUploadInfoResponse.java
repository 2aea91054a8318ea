/*
 * Response message that declares no fields; whatever arrives is held as unknown fields. Decoding
 * collects every tag into them, encoding writes them back unchanged, and equality, hashing and
 * redaction act on them alone. CREATOR parcels the message through the same adapter.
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
 * Answer to a collected audio upload's info. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class SetCsAudioUploadInfoResponse extends AndroidMessage<SetCsAudioUploadInfoResponse, SetCsAudioUploadInfoResponse.Builder> {
  public static final ProtoAdapter<SetCsAudioUploadInfoResponse> ADAPTER = new ProtoAdapter_SetCsAudioUploadInfoResponse();

  /**
   * Must come after ADAPTER, since static fields initialise in order and newCreator needs a built
   * adapter.
   */
  public static final Parcelable.Creator<SetCsAudioUploadInfoResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SetCsAudioUploadInfoResponse() {
    // Builds a response with no content, so its encoded size is zero.
    this(ByteString.EMPTY);
  }

  public SetCsAudioUploadInfoResponse(ByteString unknownFields) {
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
    if (!(other instanceof SetCsAudioUploadInfoResponse)) return false;
    // Compares only the unknown bytes, the sole content of a response.
    return unknownFields().equals(((SetCsAudioUploadInfoResponse) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash of the unknown bytes is cached in the inherited hashCode field after the first call
    // that gives a non-zero result.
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
    // The buffer is never written to, so this always returns "SetCsAudioUploadInfoResponse{}" and
    // shows none of the content.
    return builder.replace(0, 2, "SetCsAudioUploadInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetCsAudioUploadInfoResponse, Builder> {
    public Builder() {
    }

    @Override
    public SetCsAudioUploadInfoResponse build() {
      return new SetCsAudioUploadInfoResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetCsAudioUploadInfoResponse extends ProtoAdapter<SetCsAudioUploadInfoResponse> {
    public ProtoAdapter_SetCsAudioUploadInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SetCsAudioUploadInfoResponse.class);
    }

    @Override
    public int encodedSize(SetCsAudioUploadInfoResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SetCsAudioUploadInfoResponse value) throws IOException {
      // Writes the kept bytes exactly as decoded, so passing a response through decode and encode
      // preserves its tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SetCsAudioUploadInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the message end. Until then each tag goes to default, as no field is
      // declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes the message and yields every tag read, which becomes
      // the response's whole content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SetCsAudioUploadInfoResponse redact(SetCsAudioUploadInfoResponse value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves a response with no content.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
