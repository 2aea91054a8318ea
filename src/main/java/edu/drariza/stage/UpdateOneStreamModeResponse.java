/*
 * Has no known fields: decode puts every incoming tag into the unknown-field buffer, and encode
 * writes that buffer straight back. Equality, hashing and size are therefore functions of the
 * unknown bytes only. newBuilder copies those bytes into a Builder, and build turns them back into
 * an equal response.
 */
package edu.drariza.stage;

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
 * Answer to a stream mode change; no caller reads a field of it yet.
 */
public final class UpdateOneStreamModeResponse extends AndroidMessage<UpdateOneStreamModeResponse, UpdateOneStreamModeResponse.Builder> {
  public static final ProtoAdapter<UpdateOneStreamModeResponse> ADAPTER = new ProtoAdapter_UpdateOneStreamModeResponse();

  public static final Parcelable.Creator<UpdateOneStreamModeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A response created this way carries no unknown fields and encodes to 0 bytes.
   */
  public UpdateOneStreamModeResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateOneStreamModeResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpdateOneStreamModeResponse)) return false;
    // Instances are equal exactly when their unknown bytes match.
    UpdateOneStreamModeResponse o = (UpdateOneStreamModeResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The base class caches the hash; 0 means not computed, so a hash of 0 is recomputed on every
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Nothing is appended, so replace(0, 2, ...) gives "UpdateOneStreamModeResponse{}" even when
    // unknown bytes are present.
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "UpdateOneStreamModeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateOneStreamModeResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UpdateOneStreamModeResponse build() {
      return new UpdateOneStreamModeResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateOneStreamModeResponse extends ProtoAdapter<UpdateOneStreamModeResponse> {
    public ProtoAdapter_UpdateOneStreamModeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateOneStreamModeResponse.class);
    }

    @Override
    public int encodedSize(UpdateOneStreamModeResponse value) {
      // Only the unknown bytes are counted, since no field is declared.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateOneStreamModeResponse value) throws IOException {
      // The stored unknown bytes are all this writes, so a round trip keeps every field it did not
      // recognise.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateOneStreamModeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and every other tag goes to
      // readUnknownField.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // endMessageAndGetUnknownFields must receive the token from beginMessage; it returns the
      // bytes collected by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateOneStreamModeResponse redact(UpdateOneStreamModeResponse value) {
      Builder builder = value.newBuilder();
      // Redaction removes the unknown fields, so the result equals new
      // UpdateOneStreamModeResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
