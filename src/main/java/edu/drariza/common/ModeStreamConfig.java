/*
 * Carries a protobuf message that declares no fields, so everything it receives is kept as
 * unknown-field bytes and written back unchanged. The private adapter is the only codec: decode
 * buffers each tag through readUnknownField and hands the bytes to a Builder, encode and
 * encodedSize use only those bytes, and CREATOR parcels through the same adapter.
 */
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
 * The stream settings of one stream mode.
 */
public final class ModeStreamConfig extends AndroidMessage<ModeStreamConfig, ModeStreamConfig.Builder> {
  /**
   * ADAPTER must stay declared above CREATOR, since static initialisers run in order and
   * newCreator reads it.
   */
  public static final ProtoAdapter<ModeStreamConfig> ADAPTER = new ProtoAdapter_ModeStreamConfig();

  public static final Parcelable.Creator<ModeStreamConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public ModeStreamConfig() {
    this(ByteString.EMPTY);
  }

  public ModeStreamConfig(ByteString unknownFields) {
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
    if (!(other instanceof ModeStreamConfig)) return false;
    ModeStreamConfig o = (ModeStreamConfig) other;
    // Equality rests only on the retained bytes, compared byte for byte and in order.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The inherited cache uses 0 for not yet computed, so a hash that comes out as 0 is recomputed
    // on each call.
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
    // The builder is empty, so replace just inserts the prefix and the result is always
    // ModeStreamConfig{}, never showing the unknown bytes.
    return builder.replace(0, 2, "ModeStreamConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ModeStreamConfig, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public ModeStreamConfig build() {
      return new ModeStreamConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ModeStreamConfig extends ProtoAdapter<ModeStreamConfig> {
    public ProtoAdapter_ModeStreamConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, ModeStreamConfig.class);
    }

    @Override
    public int encodedSize(ModeStreamConfig value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModeStreamConfig value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModeStreamConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message and returns the fields buffered in the
      // loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ModeStreamConfig redact(ModeStreamConfig value) {
      Builder builder = value.newBuilder();
      // With no declared fields, redaction leaves an empty message that encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
