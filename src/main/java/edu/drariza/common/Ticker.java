/*
 * Carries an on/off flag and two 64-bit millisecond values as an immutable Wire protobuf message
 * that Android can also parcel through CREATOR. The private adapter decodes into a Builder preset
 * with false and 0 and builds the message. It encodes tags 1 to 3 in order, followed by the
 * unrecognised bytes kept in unknownFields, and equals and hashCode compare those bytes too.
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
 * The group authorisation countdown: on or off, begun at begin_time_ms, running timeout_ms.
 */
public final class Ticker extends AndroidMessage<Ticker, Ticker.Builder> {
  /**
   * CREATOR is made from this adapter during class initialisation, which runs in textual order, so
   * the adapter must stay declared above CREATOR.
   */
  public static final ProtoAdapter<Ticker> ADAPTER = new ProtoAdapter_Ticker();

  public static final Parcelable.Creator<Ticker> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_SWITCH_ = false;

  public static final Long DEFAULT_BEGIN_TIME_MS = 0L;

  public static final Long DEFAULT_TIMEOUT_MS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean switch_;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long begin_time_ms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long timeout_ms;

  public Ticker(Boolean switch_, Long begin_time_ms, Long timeout_ms) {
    this(switch_, begin_time_ms, timeout_ms, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, nulls included; only the builder fills in defaults.
   */
  public Ticker(Boolean switch_, Long begin_time_ms, Long timeout_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.switch_ = switch_;
    this.begin_time_ms = begin_time_ms;
    this.timeout_ms = timeout_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.switch_ = switch_;
    builder.begin_time_ms = begin_time_ms;
    builder.timeout_ms = timeout_ms;
    // Carrying the unknown fields into the builder lets an edited copy keep re-encoding tags it
    // did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Ticker)) return false;
    Ticker o = (Ticker) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(switch_, o.switch_)
        && Internal.equals(begin_time_ms, o.begin_time_ms)
        && Internal.equals(timeout_ms, o.timeout_ms);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not computed yet; with
    // unknown-fields hash h and field hashes a, b and c the result is ((37h + a) * 37 + b) * 37 +
    // c.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (switch_ != null ? switch_.hashCode() : 0);
      result = result * 37 + (begin_time_ms != null ? begin_time_ms.hashCode() : 0);
      result = result * 37 + (timeout_ms != null ? timeout_ms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds ", name=value", and the first two characters are then replaced by
    // the prefix, for example Ticker{switch_=true, timeout_ms=3000}.
    if (switch_ != null) builder.append(", switch_=").append(switch_);
    if (begin_time_ms != null) builder.append(", begin_time_ms=").append(begin_time_ms);
    if (timeout_ms != null) builder.append(", timeout_ms=").append(timeout_ms);
    return builder.replace(0, 2, "Ticker{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Ticker, Builder> {
    public Boolean switch_;

    public Long begin_time_ms;

    public Long timeout_ms;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      switch_ = DEFAULT_SWITCH_;
      begin_time_ms = DEFAULT_BEGIN_TIME_MS;
      timeout_ms = DEFAULT_TIMEOUT_MS;
    }

    public Builder switch_(Boolean switch_) {
      this.switch_ = switch_;
      return this;
    }

    public Builder begin_time_ms(Long begin_time_ms) {
      this.begin_time_ms = begin_time_ms;
      return this;
    }

    public Builder timeout_ms(Long timeout_ms) {
      this.timeout_ms = timeout_ms;
      return this;
    }

    @Override
    public Ticker build() {
      return new Ticker(switch_, begin_time_ms, timeout_ms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Ticker extends ProtoAdapter<Ticker> {
    public ProtoAdapter_Ticker() {
      super(FieldEncoding.LENGTH_DELIMITED, Ticker.class);
    }

    @Override
    public int encodedSize(Ticker value) {
      // Has to match encode field for field, including the unknown bytes at the end.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.switch_)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.begin_time_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.timeout_ms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Ticker value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.switch_);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.begin_time_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timeout_ms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Ticker decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1; a tag seen twice overwrites, so the last value wins,
      // and absent tags leave the builder's false and 0.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.switch_(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.begin_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.timeout_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are kept by the reader and attached below, so they survive a
            // re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Ticker redact(Ticker value) {
      // Only the unknown fields are dropped; switch_, begin_time_ms and timeout_ms are copied
      // over, since none is marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
