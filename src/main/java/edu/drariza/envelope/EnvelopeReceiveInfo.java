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
 * What a user received from an envelope.
 */
public final class EnvelopeReceiveInfo extends AndroidMessage<EnvelopeReceiveInfo, EnvelopeReceiveInfo.Builder> {
  public static final ProtoAdapter<EnvelopeReceiveInfo> ADAPTER = new ProtoAdapter_EnvelopeReceiveInfo();

  public static final Parcelable.Creator<EnvelopeReceiveInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EnvelopeReceiveInfo() {
    this(ByteString.EMPTY);
  }

  public EnvelopeReceiveInfo(ByteString unknownFields) {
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
    if (!(other instanceof EnvelopeReceiveInfo)) return false;
    EnvelopeReceiveInfo o = (EnvelopeReceiveInfo) other;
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
    return builder.replace(0, 2, "EnvelopeReceiveInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeReceiveInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EnvelopeReceiveInfo build() {
      return new EnvelopeReceiveInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeReceiveInfo extends ProtoAdapter<EnvelopeReceiveInfo> {
    public ProtoAdapter_EnvelopeReceiveInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeReceiveInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeReceiveInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeReceiveInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeReceiveInfo decode(ProtoReader reader) throws IOException {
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
    public EnvelopeReceiveInfo redact(EnvelopeReceiveInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
