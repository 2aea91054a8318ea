/*
 * Asks for the gesture settings with a protobuf message whose only state is unknown bytes. ADAPTER
 * saves every tag it reads as an unknown field and writes the bytes back on encode. equals and
 * hashCode compare those bytes alone, and redact empties them.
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
 * Asks for the gesture settings; it carries no fields (its caller says so).
 */
public final class GetGestureConfigRequest extends AndroidMessage<GetGestureConfigRequest, GetGestureConfigRequest.Builder> {
  /**
   * CREATOR is made from ADAPTER during static initialisation, so ADAPTER must be set first.
   */
  public static final ProtoAdapter<GetGestureConfigRequest> ADAPTER = new ProtoAdapter_GetGestureConfigRequest();

  public static final Parcelable.Creator<GetGestureConfigRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetGestureConfigRequest() {
    this(ByteString.EMPTY);
  }

  public GetGestureConfigRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // newBuilder keeps the unknown bytes so a round trip through the builder changes nothing.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGestureConfigRequest)) return false;
    GetGestureConfigRequest o = (GetGestureConfigRequest) other;
    // Two requests are equal exactly when their unknown bytes are equal; instances from the
    // no-argument constructor all match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached superclass field uses 0 as the mark for not yet computed; the hash comes from the
    // unknown bytes only.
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
    // The empty builder means replace(0, 2, ...) only inserts the name, so every request prints
    // "GetGestureConfigRequest{}".
    return builder.replace(0, 2, "GetGestureConfigRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGestureConfigRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetGestureConfigRequest build() {
      return new GetGestureConfigRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGestureConfigRequest extends ProtoAdapter<GetGestureConfigRequest> {
    public ProtoAdapter_GetGestureConfigRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGestureConfigRequest.class);
    }

    @Override
    public int encodedSize(GetGestureConfigRequest value) {
      // The unknown bytes are all that is written, so a request from the no-argument constructor
      // encodes to 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGestureConfigRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGestureConfigRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No case exists, so each tag is recorded by the reader and returned by
            // endMessageAndGetUnknownFields once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGestureConfigRequest redact(GetGestureConfigRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Clearing unknown bytes yields a request equal to new GetGestureConfigRequest().
      return builder.build();
    }
  }
}
