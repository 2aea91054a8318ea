/*
 * An empty protobuf message with no declared fields. decode treats every tag as unknown and keeps
 * it, and encode writes those bytes back unchanged. Equality and the hash depend only on those
 * bytes, so two responses decoded from different bytes are unequal even though neither exposes any
 * data.
 */
package edu.drariza.board;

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
 * The answer to PassPacketRequest; carries no data. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class PassPacketResponse extends AndroidMessage<PassPacketResponse, PassPacketResponse.Builder> {
  /**
   * Declared above CREATOR, which is built from it in static initialisation order.
   */
  public static final ProtoAdapter<PassPacketResponse> ADAPTER = new ProtoAdapter_PassPacketResponse();

  public static final Parcelable.Creator<PassPacketResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A response with no unknown fields; it encodes to zero bytes.
   */
  public PassPacketResponse() {
    this(ByteString.EMPTY);
  }

  public PassPacketResponse(ByteString unknownFields) {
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
    if (!(other instanceof PassPacketResponse)) return false;
    PassPacketResponse o = (PassPacketResponse) other;
    // With no declared fields, two responses are equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash of the unknown bytes is cached; if it comes out as 0 it is recomputed on each
      // call.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty, and replace on an empty buffer just inserts the text, so the
    // result is always "PassPacketResponse{}".
    return builder.replace(0, 2, "PassPacketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PassPacketResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public PassPacketResponse build() {
      return new PassPacketResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PassPacketResponse extends ProtoAdapter<PassPacketResponse> {
    public ProtoAdapter_PassPacketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PassPacketResponse.class);
    }

    @Override
    public int encodedSize(PassPacketResponse value) {
      // The size is just the retained unknown bytes, 0 for a plain new PassPacketResponse().
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PassPacketResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PassPacketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch, because no tag is declared.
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
    public PassPacketResponse redact(PassPacketResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves a response equal to new PassPacketResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
