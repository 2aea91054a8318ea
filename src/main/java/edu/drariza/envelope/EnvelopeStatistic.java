/*
 * Wire message holding three optional int64 envelope counters under tags 1 to 3. The Builder
 * starts every field at 0 rather than null, so anything built or decoded through it reports 0 for
 * an absent field, while the public constructors keep exactly what is passed, null included.
 * ADAPTER computes size, encodes, decodes and redacts while keeping unrecognised tags as unknown
 * fields, and CREATOR uses it to put instances into an Android Parcel.
 */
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

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

/**
 * 红包领取统计
 */
public final class EnvelopeStatistic extends AndroidMessage<EnvelopeStatistic, EnvelopeStatistic.Builder> {
  public static final ProtoAdapter<EnvelopeStatistic> ADAPTER = new ProtoAdapter_EnvelopeStatistic();

  /**
   * Depends on ADAPTER already being set; static initialisation runs top to bottom, so this must
   * stay below it.
   */
  public static final Parcelable.Creator<EnvelopeStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Like the two defaults below, this is applied only by the Builder's constructor and never by
   * the message constructors.
   */
  public static final Long DEFAULT_TOTAL_RECEIVE_AMOUNT = 0L;

  public static final Long DEFAULT_TOTAL_RECEIVE_CNT = 0L;

  public static final Long DEFAULT_RECEIVE_PERCENT = 0L;

  /**
   * 当前红包的总领取金额
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long total_receive_amount;

  /**
   * 当前红包的总领取人数
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long total_receive_cnt;

  /**
   * 百分整数，标识领取百分比
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long receive_percent;

  /**
   * Bypasses the Builder, so a null argument stays null instead of falling back to the 0 defaults.
   */
  public EnvelopeStatistic(Long total_receive_amount, Long total_receive_cnt, Long receive_percent) {
    this(total_receive_amount, total_receive_cnt, receive_percent, ByteString.EMPTY);
  }

  public EnvelopeStatistic(Long total_receive_amount, Long total_receive_cnt, Long receive_percent,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.total_receive_amount = total_receive_amount;
    this.total_receive_cnt = total_receive_cnt;
    this.receive_percent = receive_percent;
  }

  /**
   * Copies the current values, nulls included, so a Builder made here does not reapply the 0
   * defaults.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.total_receive_amount = total_receive_amount;
    builder.total_receive_cnt = total_receive_cnt;
    builder.receive_percent = receive_percent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown fields first, then each counter by value; a null counter and 0L count as
   * different, and two nulls count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeStatistic)) return false;
    EnvelopeStatistic o = (EnvelopeStatistic) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(total_receive_amount, o.total_receive_amount)
        && Internal.equals(total_receive_cnt, o.total_receive_cnt)
        && Internal.equals(receive_percent, o.receive_percent);
  }

  /**
   * Caches the result in the inherited hashCode field; a result of exactly 0 cannot be cached and
   * is recomputed each call. Each step multiplies by 37 and adds Long.hashCode, or 0 for null; for
   * example, unknown hash u with counters 0, 2 and 50 gives ((u*37 + 0)*37 + 2)*37 + 50, wrapping
   * on int overflow.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (total_receive_amount != null ? total_receive_amount.hashCode() : 0);
      result = result * 37 + (total_receive_cnt != null ? total_receive_cnt.hashCode() : 0);
      result = result * 37 + (receive_percent != null ? receive_percent.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null counters appear; each is appended with a leading ", ".
    StringBuilder builder = new StringBuilder();
    if (total_receive_amount != null) builder.append(", total_receive_amount=").append(total_receive_amount);
    if (total_receive_cnt != null) builder.append(", total_receive_cnt=").append(total_receive_cnt);
    if (receive_percent != null) builder.append(", receive_percent=").append(receive_percent);
    return DisplayUtils.buildToString(builder, 0, 2, "EnvelopeStatistic{", '}');
  }

  public static final class Builder extends Message.Builder<EnvelopeStatistic, Builder> {
    public Long total_receive_amount;

    public Long total_receive_cnt;

    public Long receive_percent;

    /**
     * With these defaults, a Builder used without setters builds counters {0, 0, 0}, not nulls.
     * Encoding that writes all three tags at 2 bytes each (key byte plus a one-byte varint 0), 6
     * bytes in total.
     */
    public Builder() {
      total_receive_amount = DEFAULT_TOTAL_RECEIVE_AMOUNT;
      total_receive_cnt = DEFAULT_TOTAL_RECEIVE_CNT;
      receive_percent = DEFAULT_RECEIVE_PERCENT;
    }

    /**
     * 当前红包的总领取金额
     */
    public Builder total_receive_amount(Long total_receive_amount) {
      this.total_receive_amount = total_receive_amount;
      return this;
    }

    /**
     * 当前红包的总领取人数
     */
    public Builder total_receive_cnt(Long total_receive_cnt) {
      this.total_receive_cnt = total_receive_cnt;
      return this;
    }

    /**
     * 百分整数，标识领取百分比
     */
    public Builder receive_percent(Long receive_percent) {
      // Stored without a range check, so null, negative values or values above 100 are kept as
      // given.
      this.receive_percent = receive_percent;
      return this;
    }

    @Override
    public EnvelopeStatistic build() {
      // Unknown bytes gathered through addUnknownFields, as decode does, are attached to the new
      // message.
      return new EnvelopeStatistic(total_receive_amount, total_receive_cnt, receive_percent, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EnvelopeStatistic extends ProtoAdapter<EnvelopeStatistic> {
    public ProtoAdapter_EnvelopeStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeStatistic.class);
    }

    @Override
    public int encodedSize(EnvelopeStatistic value) {
      // Each non-null counter costs one key byte (tags 1 to 3 fit in one) plus its varint: 5 takes
      // 1 byte, 300 takes 2, and any negative value takes 10. Amount 300, count 5 and percent 50
      // therefore give 3 + 2 + 2 = 7 bytes before unknown fields; a null counter adds nothing.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.total_receive_amount)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_receive_cnt)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.receive_percent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeStatistic value) throws IOException {
      // Writes in tag order; a null counter is omitted, but 0 is written like any other value.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_receive_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_receive_cnt);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.receive_percent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeStatistic decode(ProtoReader reader) throws IOException {
      // Because the Builder starts at 0, a tag missing from the input decodes as 0, never as null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a repeated tag keeps its last value because
      // each setter overwrites the previous one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.total_receive_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.total_receive_cnt(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.receive_percent(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened with this token and collects the bytes skipped by
      // readUnknownField, so re-encoding keeps them.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * None of the three fields is marked redacted, so the counters pass through unchanged and only
     * the unknown fields are removed.
     */
    @Override
    public EnvelopeStatistic redact(EnvelopeStatistic value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
