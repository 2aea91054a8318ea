/*
 * Asks for the room's current gesture type with a protobuf message that declares no fields of its
 * own. Every tag ADAPTER reads becomes an unknown field, and the message is just those saved
 * bytes. Encoding writes them back, equals and hashCode compare only them, and redact drops them
 * all.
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
 * Asks which gesture the room wants now; no caller sets a field of it yet.
 */
public final class GetCurrentGestureTypeRequest extends AndroidMessage<GetCurrentGestureTypeRequest, GetCurrentGestureTypeRequest.Builder> {
  /**
   * CREATOR reads ADAPTER during static initialisation, so ADAPTER must be declared above it.
   */
  public static final ProtoAdapter<GetCurrentGestureTypeRequest> ADAPTER = new ProtoAdapter_GetCurrentGestureTypeRequest();

  public static final Parcelable.Creator<GetCurrentGestureTypeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetCurrentGestureTypeRequest() {
    this(ByteString.EMPTY);
  }

  public GetCurrentGestureTypeRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Unknown bytes are the only state, so newBuilder carries them over; otherwise a rebuilt
    // request would lose them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetCurrentGestureTypeRequest)) return false;
    GetCurrentGestureTypeRequest o = (GetCurrentGestureTypeRequest) other;
    // There is nothing to compare but the unknown bytes: two requests built with the default
    // constructor are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is computed once from the unknown bytes and cached in the superclass field, with 0
    // meaning not yet computed.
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
    // The builder is empty, so replace(0, 2, ...) only inserts the name, and the text is always
    // "GetCurrentGestureTypeRequest{}", even when unknown bytes are held.
    return builder.replace(0, 2, "GetCurrentGestureTypeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCurrentGestureTypeRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetCurrentGestureTypeRequest build() {
      return new GetCurrentGestureTypeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCurrentGestureTypeRequest extends ProtoAdapter<GetCurrentGestureTypeRequest> {
    public ProtoAdapter_GetCurrentGestureTypeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCurrentGestureTypeRequest.class);
    }

    @Override
    public int encodedSize(GetCurrentGestureTypeRequest value) {
      // The encoded length is just the stored unknown bytes, 0 for a request made with the
      // no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCurrentGestureTypeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCurrentGestureTypeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No tag has a case, so each one is skipped and kept by the reader; the bytes come
            // back from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCurrentGestureTypeRequest redact(GetCurrentGestureTypeRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Clearing unknown bytes leaves an empty request equal to new
      // GetCurrentGestureTypeRequest().
      return builder.build();
    }
  }
}
