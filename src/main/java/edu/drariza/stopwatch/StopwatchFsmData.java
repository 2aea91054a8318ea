/*
 * Carries a stopwatch id, a start timestamp, a duration and an optional nested position as a Wire
 * protobuf message. Encoding writes tags 1 to 4 in order and then unknown fields, with position
 * written as a length-delimited submessage sized by its own adapter. Decoding fills a Builder
 * preloaded with defaults for the three scalar fields, so only position can come back null.
 * Redaction reaches into position as well before dropping unknown fields.
 */
package edu.drariza.stopwatch;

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
 * The stopwatch field of the room state: which stopwatch, when it began (ms) and how long it runs (s).
 */
public final class StopwatchFsmData extends AndroidMessage<StopwatchFsmData, StopwatchFsmData.Builder> {
  public static final ProtoAdapter<StopwatchFsmData> ADAPTER = new ProtoAdapter_StopwatchFsmData();

  /**
   * Parcel contents are this message's protobuf encoding produced by ADAPTER.
   */
  public static final Parcelable.Creator<StopwatchFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_STOPWATCH_ID = "";

  /**
   * Zero defaults mean a message without tags 2 or 3 decodes as begin_ts_ms 0 and duration_second
   * 0, not null.
   */
  public static final Long DEFAULT_BEGIN_TS_MS = 0L;

  public static final Long DEFAULT_DURATION_SECOND = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stopwatch_id;

  /**
   * INT64 is a plain varint: a millisecond timestamp needs several bytes, and a negative value
   * takes ten.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long begin_ts_ms;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long duration_second;

  /**
   * Has no default, so it is null unless tag 4 was decoded or set; encode and encodedSize then
   * skip it.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.stopwatch.StopwatchPositionInfo#ADAPTER"
  )
  public final StopwatchPositionInfo position;

  public StopwatchFsmData(String stopwatch_id, Long begin_ts_ms, Long duration_second, StopwatchPositionInfo position) {
    this(stopwatch_id, begin_ts_ms, duration_second, position, ByteString.EMPTY);
  }

  /**
   * Stores arguments as given; defaults apply only through the Builder.
   */
  public StopwatchFsmData(String stopwatch_id, Long begin_ts_ms, Long duration_second, StopwatchPositionInfo position, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stopwatch_id = stopwatch_id;
    this.begin_ts_ms = begin_ts_ms;
    this.duration_second = duration_second;
    this.position = position;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stopwatch_id = stopwatch_id;
    builder.begin_ts_ms = begin_ts_ms;
    builder.duration_second = duration_second;
    builder.position = position;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StopwatchFsmData)) return false;
    StopwatchFsmData o = (StopwatchFsmData) other;
    // position is compared with StopwatchPositionInfo.equals, which decides nested equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stopwatch_id, o.stopwatch_id)
        && Internal.equals(begin_ts_ms, o.begin_ts_ms)
        && Internal.equals(duration_second, o.duration_second)
        && Internal.equals(position, o.position);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Computed once and cached in the inherited field; the nested position contributes its own
    // hashCode to the fold.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (stopwatch_id != null ? stopwatch_id.hashCode() : 0);
      result = result * 37 + (begin_ts_ms != null ? begin_ts_ms.hashCode() : 0);
      result = result * 37 + (duration_second != null ? duration_second.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // position prints through its own toString, nested inside the braces, as in
    // StopwatchFsmData{stopwatch_id=w1, position=...}.
    if (stopwatch_id != null) builder.append(", stopwatch_id=").append(stopwatch_id);
    if (begin_ts_ms != null) builder.append(", begin_ts_ms=").append(begin_ts_ms);
    if (duration_second != null) builder.append(", duration_second=").append(duration_second);
    if (position != null) builder.append(", position=").append(position);
    return builder.replace(0, 2, "StopwatchFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StopwatchFsmData, Builder> {
    public String stopwatch_id;

    public Long begin_ts_ms;

    public Long duration_second;

    public StopwatchPositionInfo position;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // position gets no default here, matching its lack of a DEFAULT_ constant.
      stopwatch_id = DEFAULT_STOPWATCH_ID;
      begin_ts_ms = DEFAULT_BEGIN_TS_MS;
      duration_second = DEFAULT_DURATION_SECOND;
    }

    public Builder stopwatch_id(String stopwatch_id) {
      this.stopwatch_id = stopwatch_id;
      return this;
    }

    public Builder begin_ts_ms(Long begin_ts_ms) {
      this.begin_ts_ms = begin_ts_ms;
      return this;
    }

    public Builder duration_second(Long duration_second) {
      this.duration_second = duration_second;
      return this;
    }

    public Builder position(StopwatchPositionInfo position) {
      this.position = position;
      return this;
    }

    @Override
    public StopwatchFsmData build() {
      return new StopwatchFsmData(stopwatch_id, begin_ts_ms, duration_second, position, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StopwatchFsmData extends ProtoAdapter<StopwatchFsmData> {
    public ProtoAdapter_StopwatchFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, StopwatchFsmData.class);
    }

    @Override
    public int encodedSize(StopwatchFsmData value) {
      // The position term includes its key and length prefix, so a nested message of n bytes, n
      // under 128, adds n + 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.stopwatch_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.begin_ts_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration_second)
          + StopwatchPositionInfo.ADAPTER.encodedSizeWithTag(4, value.position)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StopwatchFsmData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stopwatch_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.begin_ts_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_second);
      // The nested adapter writes the length prefix, taken from
      // StopwatchPositionInfo.ADAPTER.encodedSize, and then the submessage bytes.
      StopwatchPositionInfo.ADAPTER.encodeWithTag(writer, 4, value.position);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StopwatchFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 4 replaces the earlier position instead of merging into it, and repeated
      // scalars keep the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.stopwatch_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.begin_ts_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.duration_second(ProtoAdapter.INT64.decode(reader)); break;
          // The nested decode reads only this field's length-delimited bytes and returns a
          // complete StopwatchPositionInfo.
          case 4: builder.position(StopwatchPositionInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the token from beginMessage and adds the tags the default branch recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StopwatchFsmData redact(StopwatchFsmData value) {
      Builder builder = value.newBuilder();
      // The null check matters: position has no default and may be absent, so redact is called
      // only on a real submessage.
      if (builder.position != null) builder.position = StopwatchPositionInfo.ADAPTER.redact(builder.position);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
