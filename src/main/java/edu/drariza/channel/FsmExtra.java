/*
 * Holds two int64 version numbers as a protobuf message, with a Builder and an adapter. MsgAck
 * embeds it under tag 8 and calls this adapter's redact on it. Equality and the cached hash cover
 * both versions and the unknown fields.
 */
package edu.drariza.channel;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The room state versions a message carried.
 */
public final class FsmExtra extends AndroidMessage<FsmExtra, FsmExtra.Builder> {
  /**
   * Must stay above CREATOR because static fields initialize in source order.
   */
  public static final ProtoAdapter<FsmExtra> ADAPTER = new ProtoAdapter_FsmExtra();

  public static final Parcelable.Creator<FsmExtra> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_FSM_VERSION = 0L;

  public static final Long DEFAULT_BASE_VERSION = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long fsm_version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long base_version;

  /**
   * Builds with no unknown fields, for callers creating a value directly.
   */
  public FsmExtra(Long fsm_version, Long base_version) {
    this(fsm_version, base_version, ByteString.EMPTY);
  }

  public FsmExtra(Long fsm_version, Long base_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fsm_version = fsm_version;
    this.base_version = base_version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fsm_version = fsm_version;
    builder.base_version = base_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FsmExtra)) return false;
    FsmExtra o = (FsmExtra) other;
    // Unknown fields count toward equality, so two instances with the same versions differ if only
    // one carried extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fsm_version, o.fsm_version)
        && Internal.equals(base_version, o.base_version);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a result that
    // is truly 0 is recomputed on each call. With fsm_version 5 and base_version 3 the result is
    // (h * 37 + 5) * 37 + 3, where h is the unknown-field hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fsm_version != null ? fsm_version.hashCode() : 0);
      result = result * 37 + (base_version != null ? base_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (fsm_version != null) builder.append(", fsm_version=").append(fsm_version);
    if (base_version != null) builder.append(", base_version=").append(base_version);
    // The first ", " becomes the prefix: versions 5 and 3 print as FsmExtra{fsm_version=5,
    // base_version=3}.
    return builder.replace(0, 2, "FsmExtra{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<FsmExtra, Builder> {
    public Long fsm_version;

    public Long base_version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      fsm_version = DEFAULT_FSM_VERSION;
      base_version = DEFAULT_BASE_VERSION;
    }

    public Builder fsm_version(Long fsm_version) {
      this.fsm_version = fsm_version;
      return this;
    }

    public Builder base_version(Long base_version) {
      this.base_version = base_version;
      return this;
    }

    @Override
    public FsmExtra build() {
      return new FsmExtra(fsm_version, base_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FsmExtra extends ProtoAdapter<FsmExtra> {
    public ProtoAdapter_FsmExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, FsmExtra.class);
    }

    @Override
    public int encodedSize(FsmExtra value) {
      // Each present version costs one key byte plus its varint, so 5 and 3 give 4 bytes; MsgAck
      // uses this total as the length prefix for tag 8, so it must match encode.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.fsm_version)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.base_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FsmExtra value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fsm_version);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.base_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FsmExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, because the setter replaces it.
          case 1: builder.fsm_version(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.base_version(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unread tags are kept in the reader and returned as unknown fields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FsmExtra redact(FsmExtra value) {
      // Only the unknown fields are dropped; both versions pass through.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
