/*
 * Immutable Wire message of how a ballot was answered: a ballot id (tag 1), two int counts (tags 2
 * and 3) and a repeated list of per-option counts (tag 4), plus unknown fields. Code builds it
 * with a constructor or the Builder, ADAPTER turns it into bytes and back, and CREATOR parcels it
 * the same way. The message holds an unmodifiable copy of the list and the Builder a mutable one.
 * Decoding appends each tag-4 element it reads to the Builder's list before build copies it.
 */
package edu.drariza.ballot;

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
import java.util.List;

import okio.ByteString;

/**
 * How a ballot was answered: submissions and the count of each option. Callers build it positionally
 * (ballot id, submit count, a second count, option counts) and name no tags: fields are numbered in
 * declaration order; the second count's name is not shown by its callers (total_cnt here).
 */
public final class BallotStatistic extends AndroidMessage<BallotStatistic, BallotStatistic.Builder> {
  /**
   * CREATOR reads this field, so it must be declared before CREATOR: static fields initialise top
   * to bottom.
   */
  public static final ProtoAdapter<BallotStatistic> ADAPTER = new ProtoAdapter_BallotStatistic();

  public static final Parcelable.Creator<BallotStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_BALLOT_ID = "";

  public static final Integer DEFAULT_SUBMIT_CNT = 0;

  public static final Integer DEFAULT_TOTAL_CNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ballot_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer submit_cnt;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_cnt;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> option_cnt_list;

  public BallotStatistic(String ballot_id, Integer submit_cnt, Integer total_cnt, List<Integer> option_cnt_list) {
    // No unknown fields. The list is copied, so later changes to the caller's list never reach the
    // message.
    this(ballot_id, submit_cnt, total_cnt, option_cnt_list, ByteString.EMPTY);
  }

  public BallotStatistic(String ballot_id, Integer submit_cnt, Integer total_cnt, List<Integer> option_cnt_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ballot_id = ballot_id;
    this.submit_cnt = submit_cnt;
    this.total_cnt = total_cnt;
    // The unmodifiable copy keeps the message fixed after construction. equals, hashCode and
    // toString call the list directly and expect it to be non-null.
    this.option_cnt_list = Internal.immutableCopyOf("option_cnt_list", option_cnt_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ballot_id = ballot_id;
    builder.submit_cnt = submit_cnt;
    builder.total_cnt = total_cnt;
    // The builder gets a mutable copy, so edits made through it leave this message untouched.
    builder.option_cnt_list = Internal.copyOf("option_cnt_list", option_cnt_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BallotStatistic)) return false;
    BallotStatistic o = (BallotStatistic) other;
    // The lists compare element by element in order, so option counts [3, 1] and [1, 3] make the
    // messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ballot_id, o.ballot_id)
        && Internal.equals(submit_cnt, o.submit_cnt)
        && Internal.equals(total_cnt, o.total_cnt)
        && option_cnt_list.equals(o.option_cnt_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is computed on the first call and stored, then computed again only while the stored
    // value is zero.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ballot_id != null ? ballot_id.hashCode() : 0);
      result = result * 37 + (submit_cnt != null ? submit_cnt.hashCode() : 0);
      result = result * 37 + (total_cnt != null ? total_cnt.hashCode() : 0);
      result = result * 37 + option_cnt_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ballot_id != null) builder.append(", ballot_id=").append(ballot_id);
    if (submit_cnt != null) builder.append(", submit_cnt=").append(submit_cnt);
    if (total_cnt != null) builder.append(", total_cnt=").append(total_cnt);
    // An empty list is left out of the text. Id b1, counts 5 and 8 and options [3, 2] give
    // "BallotStatistic{ballot_id=b1, submit_cnt=5, total_cnt=8, option_cnt_list=[3, 2]}".
    if (!option_cnt_list.isEmpty()) builder.append(", option_cnt_list=").append(option_cnt_list);
    return builder.replace(0, 2, "BallotStatistic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BallotStatistic, Builder> {
    public String ballot_id;

    public Integer submit_cnt;

    public Integer total_cnt;

    public List<Integer> option_cnt_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      ballot_id = DEFAULT_BALLOT_ID;
      submit_cnt = DEFAULT_SUBMIT_CNT;
      total_cnt = DEFAULT_TOTAL_CNT;
      // A fresh mutable list, so decode can add elements one at a time before build takes its
      // copy.
      option_cnt_list = Internal.newMutableList();
    }

    public Builder ballot_id(String ballot_id) {
      this.ballot_id = ballot_id;
      return this;
    }

    public Builder submit_cnt(Integer submit_cnt) {
      this.submit_cnt = submit_cnt;
      return this;
    }

    public Builder total_cnt(Integer total_cnt) {
      this.total_cnt = total_cnt;
      return this;
    }

    public Builder option_cnt_list(List<Integer> option_cnt_list) {
      // Null elements are refused here. The caller's list itself is kept, not copied, until build
      // copies it.
      Internal.checkElementsNotNull(option_cnt_list);
      this.option_cnt_list = option_cnt_list;
      return this;
    }

    @Override
    public BallotStatistic build() {
      return new BallotStatistic(ballot_id, submit_cnt, total_cnt, option_cnt_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BallotStatistic extends ProtoAdapter<BallotStatistic> {
    public ProtoAdapter_BallotStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, BallotStatistic.class);
    }

    @Override
    public int encodedSize(BallotStatistic value) {
      // The repeated adapter sizes every element under tag 4, and the total must equal the bytes
      // encode writes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ballot_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.submit_cnt)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.total_cnt)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(4, value.option_cnt_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BallotStatistic value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ballot_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.submit_cnt);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.total_cnt);
      // Elements are written in list order, so each option keeps its position through encode and
      // decode.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 4, value.option_cnt_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BallotStatistic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ballot_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.submit_cnt(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.total_cnt(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 value read is appended, not replaced, so the entries add up in the order
          // they appear on the wire.
          case 4: builder.option_cnt_list.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BallotStatistic redact(BallotStatistic value) {
      // Redaction only drops the unknown fields. The id, both counts and the list are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
