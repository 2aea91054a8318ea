/*
 * Defines a protobuf message type with no declared fields, built on the Wire runtime. The nested
 * adapter sends every incoming tag to the unknown-field buffer, and the Builder passes those bytes
 * to the constructor. encode, equals and hashCode all work on that one byte string, so two
 * instances are equal exactly when their preserved unknown bytes match.
 */
package edu.drariza.page;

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
 * Answer to a page status update; no caller reads a field of it yet.
 */
public final class UpdateInteractiveStatusResponse extends AndroidMessage<UpdateInteractiveStatusResponse, UpdateInteractiveStatusResponse.Builder> {
  public static final ProtoAdapter<UpdateInteractiveStatusResponse> ADAPTER = new ProtoAdapter_UpdateInteractiveStatusResponse();

  /**
   * Must stay below ADAPTER: static fields initialize in textual order, so placing it first would
   * pass a null adapter to newCreator.
   */
  public static final Parcelable.Creator<UpdateInteractiveStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UpdateInteractiveStatusResponse() {
    this(ByteString.EMPTY);
  }

  public UpdateInteractiveStatusResponse(ByteString unknownFields) {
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
    if (!(other instanceof UpdateInteractiveStatusResponse)) return false;
    UpdateInteractiveStatusResponse o = (UpdateInteractiveStatusResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 just recomputes it on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace(0, 2, ...) on the empty builder only inserts the prefix, and
    // the result is always "UpdateInteractiveStatusResponse{}".
    return builder.replace(0, 2, "UpdateInteractiveStatusResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateInteractiveStatusResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UpdateInteractiveStatusResponse build() {
      return new UpdateInteractiveStatusResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateInteractiveStatusResponse extends ProtoAdapter<UpdateInteractiveStatusResponse> {
    public ProtoAdapter_UpdateInteractiveStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateInteractiveStatusResponse.class);
    }

    @Override
    public int encodedSize(UpdateInteractiveStatusResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateInteractiveStatusResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateInteractiveStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message ends. With no case labels every tag is read as
      // unknown, so no input is dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must come back here, because it closes this message and yields
      // the unknown bytes buffered since then.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateInteractiveStatusResponse redact(UpdateInteractiveStatusResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
