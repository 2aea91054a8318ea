/*
 * Wire protobuf message with no declared fields. Decoding reads every tag as an unknown field and
 * keeps the raw bytes, encoding writes those bytes back unchanged, and equality, hashing and the
 * builder carry only those bytes. A round trip through ADAPTER therefore keeps whatever fields a
 * peer sent, even though none can be read by name.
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
 * Asks for the red envelope barrage list. No caller reads or sets a field of it yet, so it carries none.
 */
public final class EnvelopeBarrageListRequest extends AndroidMessage<EnvelopeBarrageListRequest, EnvelopeBarrageListRequest.Builder> {
  public static final ProtoAdapter<EnvelopeBarrageListRequest> ADAPTER = new ProtoAdapter_EnvelopeBarrageListRequest();

  /**
   * Parcelling goes through ADAPTER, so a parcelled copy carries the same preserved unknown bytes.
   */
  public static final Parcelable.Creator<EnvelopeBarrageListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeBarrageListRequest() {
    this(ByteString.EMPTY);
  }

  public EnvelopeBarrageListRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copying the unknown bytes into the builder lets build() reproduce an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeBarrageListRequest)) return false;
    EnvelopeBarrageListRequest o = (EnvelopeBarrageListRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field. A computed hash of 0 looks the same as "not yet
    // computed", so it is simply recomputed on each call.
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
    // With no fields the builder is empty, and replace on an empty builder just inserts the
    // prefix, giving EnvelopeBarrageListRequest{}.
    return builder.replace(0, 2, "EnvelopeBarrageListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeBarrageListRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeBarrageListRequest build() {
      return new EnvelopeBarrageListRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeBarrageListRequest extends ProtoAdapter<EnvelopeBarrageListRequest> {
    public ProtoAdapter_EnvelopeBarrageListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeBarrageListRequest.class);
    }

    @Override
    public int encodedSize(EnvelopeBarrageListRequest value) {
      // The size is just the preserved bytes, since encode writes nothing else; a parent message
      // uses this as the length prefix, so the two must agree.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeBarrageListRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeBarrageListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag lands here; the reader buffers the field so that
            // endMessageAndGetUnknownFields can return it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeBarrageListRequest redact(EnvelopeBarrageListRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown bytes, leaving an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
