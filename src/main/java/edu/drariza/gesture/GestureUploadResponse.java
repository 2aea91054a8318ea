/*
 * Answers a gesture upload with a protobuf message that declares no fields. ADAPTER therefore
 * treats every tag it reads as unknown, and the message consists only of those saved bytes.
 * Encoding writes the bytes straight back, equality and hashing depend on nothing else, and redact
 * returns a message with no bytes.
 */
package edu.drariza.gesture;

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
 * Answer to a gesture upload; no caller reads a field of it yet.
 */
public final class GestureUploadResponse extends AndroidMessage<GestureUploadResponse, GestureUploadResponse.Builder> {
  /**
   * ADAPTER is declared before CREATOR because CREATOR is built from it during static
   * initialisation.
   */
  public static final ProtoAdapter<GestureUploadResponse> ADAPTER = new ProtoAdapter_GestureUploadResponse();

  public static final Parcelable.Creator<GestureUploadResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GestureUploadResponse() {
    this(ByteString.EMPTY);
  }

  public GestureUploadResponse(ByteString unknownFields) {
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
    if (!(other instanceof GestureUploadResponse)) return false;
    GestureUploadResponse o = (GestureUploadResponse) other;
    // With no declared fields, two responses are equal exactly when their unknown bytes match, so
    // two freshly built ones are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The superclass field caches the hash, with 0 meaning not yet computed; here it is just the
    // hash of the unknown bytes.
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
    // The StringBuilder is empty, so replace(0, 2, ...) just inserts the name. The result is
    // always "GestureUploadResponse{}", whatever bytes are held.
    return builder.replace(0, 2, "GestureUploadResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureUploadResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GestureUploadResponse build() {
      return new GestureUploadResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureUploadResponse extends ProtoAdapter<GestureUploadResponse> {
    public ProtoAdapter_GestureUploadResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureUploadResponse.class);
    }

    @Override
    public int encodedSize(GestureUploadResponse value) {
      // The size is the stored byte count alone. A response built with no unknown bytes encodes to
      // 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureUploadResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureUploadResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Since there are no cases, every tag, whatever its number, lands here and is recorded
            // for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GestureUploadResponse redact(GestureUploadResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // With unknown bytes cleared, nothing is left, so the result equals new
      // GestureUploadResponse().
      return builder.build();
    }
  }
}
