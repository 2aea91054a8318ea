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
 * The red envelope settings of a room; no caller reads a field of it yet.
 */
public final class EnvelopeGetConfigResponse extends AndroidMessage<EnvelopeGetConfigResponse, EnvelopeGetConfigResponse.Builder> {
  public static final ProtoAdapter<EnvelopeGetConfigResponse> ADAPTER = new ProtoAdapter_EnvelopeGetConfigResponse();

  public static final Parcelable.Creator<EnvelopeGetConfigResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeGetConfigResponse() {
    this(ByteString.EMPTY);
  }

  public EnvelopeGetConfigResponse(ByteString unknownFields) {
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
    if (!(other instanceof EnvelopeGetConfigResponse)) return false;
    EnvelopeGetConfigResponse o = (EnvelopeGetConfigResponse) other;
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
    return builder.replace(0, 2, "EnvelopeGetConfigResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeGetConfigResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeGetConfigResponse build() {
      return new EnvelopeGetConfigResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeGetConfigResponse extends ProtoAdapter<EnvelopeGetConfigResponse> {
    public ProtoAdapter_EnvelopeGetConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeGetConfigResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeGetConfigResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeGetConfigResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeGetConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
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
    public EnvelopeGetConfigResponse redact(EnvelopeGetConfigResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
