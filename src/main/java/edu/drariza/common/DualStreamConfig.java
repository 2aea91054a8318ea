/*
 * Has no declared fields yet still round-trips: decode keeps every incoming tag as unknown-field
 * bytes, build() attaches them, and encode writes them back unchanged. equals and hashCode compare
 * those bytes alone, toString shows none of them, and redact returns an empty instance, so
 * redacted copies of any two configs compare equal.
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
 * The settings of the second (low) stream of an RTC room.
 */
public final class DualStreamConfig extends AndroidMessage<DualStreamConfig, DualStreamConfig.Builder> {
  public static final ProtoAdapter<DualStreamConfig> ADAPTER = new ProtoAdapter_DualStreamConfig();

  public static final Parcelable.Creator<DualStreamConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public DualStreamConfig() {
    this(ByteString.EMPTY);
  }

  public DualStreamConfig(ByteString unknownFields) {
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
    if (!(other instanceof DualStreamConfig)) return false;
    DualStreamConfig o = (DualStreamConfig) other;
    // Equality depends only on the retained bytes, so their order matters.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A computed hash of 0 leaves the cache unset and is simply recomputed next time.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Retained bytes are never printed, so this always returns DualStreamConfig{}.
    return builder.replace(0, 2, "DualStreamConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DualStreamConfig, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public DualStreamConfig build() {
      return new DualStreamConfig(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DualStreamConfig extends ProtoAdapter<DualStreamConfig> {
    public ProtoAdapter_DualStreamConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, DualStreamConfig.class);
    }

    @Override
    public int encodedSize(DualStreamConfig value) {
      // Must match what encode writes, since a parent uses it as the length prefix; here both are
      // just the retained bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DualStreamConfig value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DualStreamConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No tag is recognized, so every field goes through the default branch.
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
    public DualStreamConfig redact(DualStreamConfig value) {
      Builder builder = value.newBuilder();
      // Drops every retained byte, leaving a config that encodes to zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
