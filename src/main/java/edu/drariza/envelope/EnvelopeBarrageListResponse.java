/*
 * Wire protobuf message that declares no fields, so it only carries the raw bytes a peer sends.
 * Decode routes every tag into the unknown-field buffer, encode writes that buffer back, and
 * equals and hashCode compare and hash only it. Any content passes through a decode and re-encode
 * unchanged but cannot be read by name.
 */
package edu.drariza.envelope;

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
 * The red envelope barrage list. No caller reads or sets a field of it yet, so it carries none.
 */
public final class EnvelopeBarrageListResponse extends AndroidMessage<EnvelopeBarrageListResponse, EnvelopeBarrageListResponse.Builder> {
  public static final ProtoAdapter<EnvelopeBarrageListResponse> ADAPTER = new ProtoAdapter_EnvelopeBarrageListResponse();

  /**
   * The Parcelable creator serialises through ADAPTER, so parcelling keeps the unknown bytes.
   */
  public static final Parcelable.Creator<EnvelopeBarrageListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeBarrageListResponse() {
    this(ByteString.EMPTY);
  }

  public EnvelopeBarrageListResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Seeding the builder with the unknown bytes makes newBuilder().build() equal to this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeBarrageListResponse)) return false;
    EnvelopeBarrageListResponse o = (EnvelopeBarrageListResponse) other;
    // Two responses are equal exactly when their unknown bytes match; an empty response equals any
    // other empty one.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited hashCode field. If the computed value is 0 the cache never
    // takes, and the hash is rebuilt on each call with the same result.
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
    // No fields are appended, so the output is always EnvelopeBarrageListResponse{}.
    return builder.replace(0, 2, "EnvelopeBarrageListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeBarrageListResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeBarrageListResponse build() {
      return new EnvelopeBarrageListResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeBarrageListResponse extends ProtoAdapter<EnvelopeBarrageListResponse> {
    public ProtoAdapter_EnvelopeBarrageListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeBarrageListResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeBarrageListResponse value) {
      // encode writes only the unknown bytes, so their size is the whole encoded size. An
      // enclosing message relies on this matching encode for its length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeBarrageListResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeBarrageListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are consumed, which ends the loop.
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
    public EnvelopeBarrageListResponse redact(EnvelopeBarrageListResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // With the unknown bytes cleared, the redacted response is always empty.
      return builder.build();
    }
  }
}
