/*
 * Represents a protobuf message with no declared fields, sendable through an Android Parcel. Its
 * whole content is the unknown-field bytes it was built or decoded with. Builder only carries
 * those bytes into build(). The nested adapter copies them out unchanged on encode and gathers
 * every tag into them on decode.
 */
package edu.drariza.user;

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
 * The answer to OpenOneCameraRequest; no caller reads a field of it.
 */
public final class OpenOneCameraResponse extends AndroidMessage<OpenOneCameraResponse, OpenOneCameraResponse.Builder> {
  public static final ProtoAdapter<OpenOneCameraResponse> ADAPTER = new ProtoAdapter_OpenOneCameraResponse();

  public static final Parcelable.Creator<OpenOneCameraResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public OpenOneCameraResponse() {
    this(ByteString.EMPTY);
  }

  public OpenOneCameraResponse(ByteString unknownFields) {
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
    if (!(other instanceof OpenOneCameraResponse)) return false;
    OpenOneCameraResponse o = (OpenOneCameraResponse) other;
    // With no declared fields, two instances are equal exactly when their unknown bytes match, so
    // any two empty ones are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash depends only on the unknown bytes and is cached in the inherited field.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace works on an empty builder and this always returns
    // OpenOneCameraResponse{}.
    return builder.replace(0, 2, "OpenOneCameraResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OpenOneCameraResponse, Builder> {
    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public OpenOneCameraResponse build() {
      return new OpenOneCameraResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OpenOneCameraResponse extends ProtoAdapter<OpenOneCameraResponse> {
    public ProtoAdapter_OpenOneCameraResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, OpenOneCameraResponse.class);
    }

    @Override
    public int encodedSize(OpenOneCameraResponse value) {
      // The size is just the length of the kept unknown bytes, 0 for an empty message.
      return 
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OpenOneCameraResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OpenOneCameraResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case matches, so every tag falls to the default branch and all decoded content ends up
      // in unknown fields.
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
    public OpenOneCameraResponse redact(OpenOneCameraResponse value) {
      // Clearing the unknown fields leaves nothing, so the redacted copy always encodes to zero
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
