/*
 * An empty Wire message: it declares no fields, so its whole content is whatever unknown-field
 * bytes it keeps. Decoding records every tag it meets as unknown, encoding writes those bytes
 * back, and equals and hashCode depend on them alone. The Builder has nothing to set, and CREATOR
 * parcels the message through ADAPTER like the other messages.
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
 * The answer to SubmitPacketRequest; carries no data. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SubmitPacketResponse extends AndroidMessage<SubmitPacketResponse, SubmitPacketResponse.Builder> {
  public static final ProtoAdapter<SubmitPacketResponse> ADAPTER = new ProtoAdapter_SubmitPacketResponse();

  public static final Parcelable.Creator<SubmitPacketResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Creates an empty message, which equals any decoded response whose input carried no tags, since
   * both hold empty unknown bytes.
   */
  public SubmitPacketResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitPacketResponse(ByteString unknownFields) {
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
    if (!(other instanceof SubmitPacketResponse)) return false;
    SubmitPacketResponse o = (SubmitPacketResponse) other;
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
    // Nothing is appended, so replace(0, 2, ...) on the empty builder just inserts the prefix. The
    // result is always "SubmitPacketResponse{}", even when unknown bytes are present.
    return builder.replace(0, 2, "SubmitPacketResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitPacketResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SubmitPacketResponse build() {
      return new SubmitPacketResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitPacketResponse extends ProtoAdapter<SubmitPacketResponse> {
    public ProtoAdapter_SubmitPacketResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitPacketResponse.class);
    }

    @Override
    public int encodedSize(SubmitPacketResponse value) {
      // The size is only the kept unknown bytes, e.g. 0 for a fresh response. Nested in a parent
      // message, a fresh response therefore costs just its tag and a one-byte zero length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitPacketResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitPacketResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag counts as unknown here, so each field is skipped and recorded, then kept so that
      // re-encoding writes it back.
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
    public SubmitPacketResponse redact(SubmitPacketResponse value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes the only content there is, giving a message equal to
      // new SubmitPacketResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
