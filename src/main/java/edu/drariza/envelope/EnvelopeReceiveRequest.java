/*
 * Defines a field-less protobuf message on the Wire library whose only content is the
 * unknown-field bytes it keeps. The nested adapter writes and reads those bytes, and the builder
 * assembles new instances from them. Equality, hashing and parceling all go through the same
 * bytes, so a message decoded with unrecognised tags re-encodes them unchanged.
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
 * Receives a red envelope. No caller reads or sets a field of it yet, so it carries none.
 */
public final class EnvelopeReceiveRequest extends AndroidMessage<EnvelopeReceiveRequest, EnvelopeReceiveRequest.Builder> {
  public static final ProtoAdapter<EnvelopeReceiveRequest> ADAPTER = new ProtoAdapter_EnvelopeReceiveRequest();

  /**
   * CREATOR is built from ADAPTER, so ADAPTER must stay declared above it; static fields
   * initialise in textual order, and a swap would hand the creator a null adapter.
   */
  public static final Parcelable.Creator<EnvelopeReceiveRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeReceiveRequest() {
    this(ByteString.EMPTY);
  }

  public EnvelopeReceiveRequest(ByteString unknownFields) {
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
    if (!(other instanceof EnvelopeReceiveRequest)) return false;
    EnvelopeReceiveRequest o = (EnvelopeReceiveRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where zero means not yet computed, so a
    // message whose real hash is zero recomputes it on every call.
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
    // With no fields, nothing is appended and replace(0, 2, ...) on the empty buffer just inserts
    // the prefix, giving "EnvelopeReceiveRequest{}".
    return builder.replace(0, 2, "EnvelopeReceiveRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeReceiveRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeReceiveRequest build() {
      return new EnvelopeReceiveRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeReceiveRequest extends ProtoAdapter<EnvelopeReceiveRequest> {
    public ProtoAdapter_EnvelopeReceiveRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeReceiveRequest.class);
    }

    @Override
    public int encodedSize(EnvelopeReceiveRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeReceiveRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeReceiveRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag falls to default, where
      // readUnknownField keeps its bytes for endMessageAndGetUnknownFields to return.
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
    public EnvelopeReceiveRequest redact(EnvelopeReceiveRequest value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the redacted copy equals new
      // EnvelopeReceiveRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
