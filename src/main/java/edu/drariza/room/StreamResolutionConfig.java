/*
 * Carries the switch that turns stream resolution changes on, plus one StreamConfig for the
 * high-definition stream and one for the low-definition stream. These travel as an immutable Wire
 * protobuf message that can also be parceled on Android. The nested configs are sized, encoded,
 * decoded and redacted through StreamConfig.ADAPTER, while this adapter handles the boolean
 * itself. Builder supplies the mutable path, defaulting the flag to false and both configs to
 * null, and both build and decode end in the four-argument constructor.
 */
package edu.drariza.room;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import edu.drariza.common.StreamConfig;

import java.io.IOException;

/**
 * 流畅/高清流切换相关配置
 */
public final class StreamResolutionConfig extends AndroidMessage<StreamResolutionConfig, StreamResolutionConfig.Builder> {
  /**
   * Declared before CREATOR so it is already set when newCreator receives it during static
   * initialisation.
   */
  public static final ProtoAdapter<StreamResolutionConfig> ADAPTER = new ProtoAdapter_StreamResolutionConfig();

  public static final Parcelable.Creator<StreamResolutionConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only the Builder applies this default; the constructors store whatever Boolean they are given,
   * null included.
   */
  public static final Boolean DEFAULT_ENABLE_SWITCH_STREAM_RESOLUTION = false;

  /**
   * 是否开启流分辨率切换
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_switch_stream_resolution;

  /**
   * 高清流配置
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.StreamConfig#ADAPTER"
  )
  public final StreamConfig hd_stream_config;

  /**
   * 低清流配置
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.StreamConfig#ADAPTER"
  )
  public final StreamConfig ld_stream_config;

  public StreamResolutionConfig(Boolean enable_switch_stream_resolution, StreamConfig hd_stream_config,
      StreamConfig ld_stream_config) {
    // Convenience form with no unknown fields.
    this(enable_switch_stream_resolution, hd_stream_config, ld_stream_config, ByteString.EMPTY);
  }

  public StreamResolutionConfig(Boolean enable_switch_stream_resolution, StreamConfig hd_stream_config,
      StreamConfig ld_stream_config, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fields are stored by reference as given, with no null checks.
    this.enable_switch_stream_resolution = enable_switch_stream_resolution;
    this.hd_stream_config = hd_stream_config;
    this.ld_stream_config = ld_stream_config;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_switch_stream_resolution = enable_switch_stream_resolution;
    // Nested configs are handed to the builder by reference, and unknown fields are carried over.
    builder.hd_stream_config = hd_stream_config;
    builder.ld_stream_config = ld_stream_config;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StreamResolutionConfig)) return false;
    StreamResolutionConfig o = (StreamResolutionConfig) other;
    // Every comparison is null-safe, and unknown bytes count, so equal fields with different
    // unrecognised data compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable_switch_stream_resolution, o.enable_switch_stream_resolution)
        && Internal.equals(hd_stream_config, o.hd_stream_config)
        && Internal.equals(ld_stream_config, o.ld_stream_config);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means not yet computed; the fold of result * 37 plus each field's hash, 0 for null,
    // runs again whenever it really yields 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (enable_switch_stream_resolution != null ? enable_switch_stream_resolution.hashCode() : 0);
      result = result * 37 + (hd_stream_config != null ? hd_stream_config.hashCode() : 0);
      result = result * 37 + (ld_stream_config != null ? ld_stream_config.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, so a fresh Builder().build() lists only
    // enable_switch_stream_resolution=false.
    if (enable_switch_stream_resolution != null) builder.append(", enable_switch_stream_resolution=").append(enable_switch_stream_resolution);
    if (hd_stream_config != null) builder.append(", hd_stream_config=").append(hd_stream_config);
    if (ld_stream_config != null) builder.append(", ld_stream_config=").append(ld_stream_config);
    return DisplayUtils.formatObjectString(builder, 0, 2, "StreamResolutionConfig{", '}');
  }

  public static final class ProtoAdapter_StreamResolutionConfig extends ProtoAdapter<StreamResolutionConfig> {
    public ProtoAdapter_StreamResolutionConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, StreamResolutionConfig.class);
    }

    @Override
    public int encodedSize(StreamResolutionConfig value) {
      // Nested sizes come from StreamConfig.ADAPTER and include each nested message's tag and
      // length prefix, so encode must write exactly these fields.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_switch_stream_resolution)
          + StreamConfig.ADAPTER.encodedSizeWithTag(2, value.hd_stream_config)
          + StreamConfig.ADAPTER.encodedSizeWithTag(3, value.ld_stream_config)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StreamResolutionConfig value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_switch_stream_resolution);
      StreamConfig.ADAPTER.encodeWithTag(writer, 2, value.hd_stream_config);
      StreamConfig.ADAPTER.encodeWithTag(writer, 3, value.ld_stream_config);
      // Unknown bytes go last, preserving tags this message does not declare.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StreamResolutionConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A repeated tag overwrites the earlier value; two tag 2 entries leave only the last
            // decoded StreamConfig, with no merging.
            builder.enable_switch_stream_resolution(ProtoAdapter.BOOL.decode(reader)); break;
          }
          case 2: {
            builder.hd_stream_config(StreamConfig.ADAPTER.decode(reader)); break;
          }
          case 3: {
            builder.ld_stream_config(StreamConfig.ADAPTER.decode(reader)); break;
          }
          default: {
            // Skipped tags are buffered by the reader and attached after the loop.
            reader.readUnknownField(tag); break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Absent tags keep the Builder defaults: flag false, both configs null.
      return builder.build();
    }

    @Override
    public StreamResolutionConfig redact(StreamResolutionConfig value) {
      Builder builder = value.newBuilder();
      // Nested configs are redacted by their own adapter so redaction reaches inside them; null
      // configs are skipped rather than passed on.
      if (builder.hd_stream_config != null) builder.hd_stream_config = StreamConfig.ADAPTER.redact(builder.hd_stream_config);
      if (builder.ld_stream_config != null) builder.ld_stream_config = StreamConfig.ADAPTER.redact(builder.ld_stream_config);
      // Unknown bytes are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<StreamResolutionConfig, Builder> {
    public Boolean enable_switch_stream_resolution;

    public StreamConfig hd_stream_config;

    public StreamConfig ld_stream_config;

    public Builder() {
      // Only the flag gets a default; both configs start null.
      enable_switch_stream_resolution = DEFAULT_ENABLE_SWITCH_STREAM_RESOLUTION;
    }

    /**
     * 是否开启流分辨率切换
     */
    public Builder enable_switch_stream_resolution(Boolean enable_switch_stream_resolution) {
      // Null is accepted and stored, replacing the false default.
      this.enable_switch_stream_resolution = enable_switch_stream_resolution;
      return this;
    }

    /**
     * 高清流配置
     */
    public Builder hd_stream_config(StreamConfig hd_stream_config) {
      this.hd_stream_config = hd_stream_config;
      return this;
    }

    /**
     * 低清流配置
     */
    public Builder ld_stream_config(StreamConfig ld_stream_config) {
      this.ld_stream_config = ld_stream_config;
      return this;
    }

    @Override
    public StreamResolutionConfig build() {
      // Unknown fields added through addUnknownFields, for example by decode or newBuilder, are
      // attached to the new message.
      return new StreamResolutionConfig(enable_switch_stream_resolution, hd_stream_config, ld_stream_config, super.buildUnknownFields());
    }
  }
}
