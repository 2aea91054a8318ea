/*
 * Defines a Wire protobuf message with no declared fields, so its whole content is the
 * unknown-field bytes it carries. The adapter copies those bytes out on encode and collects them
 * on decode, and the builder turns them into an instance. equals, hashCode and parceling all rest
 * on those bytes alone, so two instances match only when their unknown bytes match.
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
 * The answer to EnvelopeReceiveRequest. No caller reads or sets a field of it yet, so it carries none.
 */
public final class EnvelopeReceiveResponse extends AndroidMessage<EnvelopeReceiveResponse, EnvelopeReceiveResponse.Builder> {
  public static final ProtoAdapter<EnvelopeReceiveResponse> ADAPTER = new ProtoAdapter_EnvelopeReceiveResponse();

  /**
   * Depends on ADAPTER being initialised first; moving this line above ADAPTER would pass null to
   * newCreator during class initialisation.
   */
  public static final Parcelable.Creator<EnvelopeReceiveResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeReceiveResponse() {
    this(ByteString.EMPTY);
  }

  public EnvelopeReceiveResponse(ByteString unknownFields) {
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
    if (!(other instanceof EnvelopeReceiveResponse)) return false;
    EnvelopeReceiveResponse o = (EnvelopeReceiveResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A zero in the inherited cache field means the hash was never computed; a message whose real
    // hash is zero is recomputed on every call.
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
    // Nothing is appended, so the buffer stays empty and replace simply inserts the prefix,
    // yielding "EnvelopeReceiveResponse{}".
    return builder.replace(0, 2, "EnvelopeReceiveResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeReceiveResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeReceiveResponse build() {
      return new EnvelopeReceiveResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeReceiveResponse extends ProtoAdapter<EnvelopeReceiveResponse> {
    public ProtoAdapter_EnvelopeReceiveResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeReceiveResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeReceiveResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeReceiveResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeReceiveResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the message end; with no known tags, every field goes
      // through readUnknownField and is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown bytes are attached only after the loop, because endMessageAndGetUnknownFields
      // closes the message opened by beginMessage and returns what the loop skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeReceiveResponse redact(EnvelopeReceiveResponse value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction leaves only an empty message, equal to new
      // EnvelopeReceiveResponse().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
