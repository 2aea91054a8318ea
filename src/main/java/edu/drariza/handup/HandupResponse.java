/*
 * Defines a message with no declared fields, so its whole content is the unknown bytes that decode
 * collects and encode writes back unchanged. Builder, newBuilder and build only move those bytes
 * between message and builder. CREATOR parcels instances through ADAPTER, and equals and hashCode
 * look at nothing else.
 */
package edu.drariza.handup;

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

public final class HandupResponse extends AndroidMessage<HandupResponse, HandupResponse.Builder> {
  /**
   * Declared before CREATOR because CREATOR's initializer reads it, and static fields initialize
   * top to bottom.
   */
  public static final ProtoAdapter<HandupResponse> ADAPTER = new ProtoAdapter_HandupResponse();

  public static final Parcelable.Creator<HandupResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public HandupResponse() {
    this(ByteString.EMPTY);
  }

  public HandupResponse(ByteString unknownFields) {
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
    if (!(other instanceof HandupResponse)) return false;
    HandupResponse o = (HandupResponse) other;
    // Two empty responses are equal; any unrecognised field makes them differ.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // The builder is empty, so replace only inserts the prefix and the result is always
    // "HandupResponse{}".
    return builder.replace(0, 2, "HandupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HandupResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public HandupResponse build() {
      return new HandupResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HandupResponse extends ProtoAdapter<HandupResponse> {
    public ProtoAdapter_HandupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, HandupResponse.class);
    }

    @Override
    public int encodedSize(HandupResponse value) {
      // The size is just the unknown bytes, 0 for an empty response, matching what encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandupResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandupResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every field goes to default and is kept as unknown; the -1 from nextTag ends the loop at
      // the message's end.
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
    public HandupResponse redact(HandupResponse value) {
      // Clearing the unknown bytes leaves nothing, so redact always yields an empty response.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
