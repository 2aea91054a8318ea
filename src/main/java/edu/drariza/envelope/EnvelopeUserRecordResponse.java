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
 * The user's red envelope record; no caller reads a field of it yet.
 */
public final class EnvelopeUserRecordResponse extends AndroidMessage<EnvelopeUserRecordResponse, EnvelopeUserRecordResponse.Builder> {
  public static final ProtoAdapter<EnvelopeUserRecordResponse> ADAPTER = new ProtoAdapter_EnvelopeUserRecordResponse();

  public static final Parcelable.Creator<EnvelopeUserRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeUserRecordResponse() {
    this(ByteString.EMPTY);
  }

  public EnvelopeUserRecordResponse(ByteString unknownFields) {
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
    if (!(other instanceof EnvelopeUserRecordResponse)) return false;
    EnvelopeUserRecordResponse o = (EnvelopeUserRecordResponse) other;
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
    return builder.replace(0, 2, "EnvelopeUserRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeUserRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeUserRecordResponse build() {
      return new EnvelopeUserRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeUserRecordResponse extends ProtoAdapter<EnvelopeUserRecordResponse> {
    public ProtoAdapter_EnvelopeUserRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeUserRecordResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeUserRecordResponse value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeUserRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeUserRecordResponse decode(ProtoReader reader) throws IOException {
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
    public EnvelopeUserRecordResponse redact(EnvelopeUserRecordResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
