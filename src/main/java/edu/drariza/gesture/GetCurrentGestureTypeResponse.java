/*
 * Returns the room's current gesture type in a protobuf message that declares no fields. ADAPTER
 * treats every tag as unknown and keeps its bytes, and encode writes those bytes straight back.
 * The message therefore carries data only as unknown fields, which decide equality and hashing.
 * redact removes them.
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
 * The gesture the room wants now; no caller reads a field of it yet.
 */
public final class GetCurrentGestureTypeResponse extends AndroidMessage<GetCurrentGestureTypeResponse, GetCurrentGestureTypeResponse.Builder> {
  /**
   * ADAPTER is declared ahead of CREATOR, which wraps it when the class is initialised.
   */
  public static final ProtoAdapter<GetCurrentGestureTypeResponse> ADAPTER = new ProtoAdapter_GetCurrentGestureTypeResponse();

  public static final Parcelable.Creator<GetCurrentGestureTypeResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetCurrentGestureTypeResponse() {
    this(ByteString.EMPTY);
  }

  public GetCurrentGestureTypeResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carrying the unknown bytes into the builder is what lets build() reproduce the same message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCurrentGestureTypeResponse)) return false;
    GetCurrentGestureTypeResponse o = (GetCurrentGestureTypeResponse) other;
    // Equality rests only on the unknown bytes, so two responses carrying different bytes are
    // unequal even though neither declares a field.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash of the unknown bytes is cached in the superclass field; a value of 0 means it has
    // not been computed yet.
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
    // Nothing is appended before replace, so the result is always
    // "GetCurrentGestureTypeResponse{}" and never shows the unknown bytes.
    return builder.replace(0, 2, "GetCurrentGestureTypeResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCurrentGestureTypeResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetCurrentGestureTypeResponse build() {
      return new GetCurrentGestureTypeResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCurrentGestureTypeResponse extends ProtoAdapter<GetCurrentGestureTypeResponse> {
    public ProtoAdapter_GetCurrentGestureTypeResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCurrentGestureTypeResponse.class);
    }

    @Override
    public int encodedSize(GetCurrentGestureTypeResponse value) {
      // The size is exactly the unknown-byte count, since no known field adds any.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCurrentGestureTypeResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCurrentGestureTypeResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag, known elsewhere or not, falls through to here and is saved by the reader
            // for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCurrentGestureTypeResponse redact(GetCurrentGestureTypeResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // After redaction, no bytes remain, so the result encodes to 0 bytes.
      return builder.build();
    }
  }
}
