package edu.drariza.common;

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
 * The long-connection channel settings of a room.
 */
public final class ChannelConfig extends AndroidMessage<ChannelConfig, ChannelConfig.Builder> {
  public static final ProtoAdapter<ChannelConfig> ADAPTER = new ProtoAdapter_ChannelConfig();

  public static final Parcelable.Creator<ChannelConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public ChannelConfig() {
    this(ByteString.EMPTY);
  }

  public ChannelConfig(ByteString unknownFields) {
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
    if (!(other instanceof ChannelConfig)) return false;
    ChannelConfig o = (ChannelConfig) other;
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
    return builder.replace(0, 2, "ChannelConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelConfig, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public ChannelConfig build() {
      return new ChannelConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChannelConfig extends ProtoAdapter<ChannelConfig> {
    public ProtoAdapter_ChannelConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, ChannelConfig.class);
    }

    @Override
    public int encodedSize(ChannelConfig value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelConfig value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelConfig decode(ProtoReader reader) throws IOException {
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
    public ChannelConfig redact(ChannelConfig value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
