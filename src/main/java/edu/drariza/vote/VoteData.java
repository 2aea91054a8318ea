/*
 * Describes a vote as a Wire protobuf message: its id, a list of right options, an option count
 * and a flag for hiding statistics. build copies right_options into an immutable list, and
 * newBuilder copies it back into a mutable one, so a message and a builder never share a list. The
 * adapter writes tags 1 to 4 in that order, followed by the unknown bytes. Decoding fills a fresh
 * Builder whose defaults cover absent fields, so a decoded instance has every scalar set and an
 * empty list when tag 2 is missing.
 */
package edu.drariza.vote;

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
 * The vote field of the room state, with the fields the vote manager reads (vote_id,
 * right_options, option_cnt, hide_statistic). The callers show no tags: the fields are numbered in
 * declaration order.
 */
public final class VoteData extends AndroidMessage<VoteData, VoteData.Builder> {
  public static final ProtoAdapter<VoteData> ADAPTER = new ProtoAdapter_VoteData();

  public static final Parcelable.Creator<VoteData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_VOTE_ID = "";

  public static final Integer DEFAULT_OPTION_CNT = 0;

  public static final Boolean DEFAULT_HIDE_STATISTIC = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vote_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> right_options;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer option_cnt;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_statistic;

  public VoteData(String vote_id, List<Integer> right_options, Integer option_cnt, Boolean hide_statistic) {
    this(vote_id, right_options, option_cnt, hide_statistic, ByteString.EMPTY);
  }

  public VoteData(String vote_id, List<Integer> right_options, Integer option_cnt, Boolean hide_statistic, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.vote_id = vote_id;
    // The list must not be null, because immutableCopyOf rejects a null list. The three scalars
    // may be null when an instance is constructed directly, and the methods below guard them but
    // not the list.
    this.right_options = Internal.immutableCopyOf("right_options", right_options);
    this.option_cnt = option_cnt;
    this.hide_statistic = hide_statistic;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.vote_id = vote_id;
    builder.right_options = Internal.copyOf("right_options", right_options);
    builder.option_cnt = option_cnt;
    builder.hide_statistic = hide_statistic;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoteData)) return false;
    VoteData o = (VoteData) other;
    // right_options compares by content and order. A null option_cnt is not equal to 0, even
    // though decoding an absent count gives 0.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(vote_id, o.vote_id)
        && right_options.equals(o.right_options)
        && Internal.equals(option_cnt, o.option_cnt)
        && Internal.equals(hide_statistic, o.hide_statistic);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Fields fold
    // in as result*37 plus their hash in declaration order, and nulls count as 0. If the unknown
    // bytes hash to 0, with vote_id null, an empty list (hash 1), option_cnt 0 and hide_statistic
    // null, the steps are 0, 0, 1, 37 and 37*37 = 1369.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (vote_id != null ? vote_id.hashCode() : 0);
      result = result * 37 + right_options.hashCode();
      result = result * 37 + (option_cnt != null ? option_cnt.hashCode() : 0);
      result = result * 37 + (hide_statistic != null ? hide_statistic.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (vote_id != null) builder.append(", vote_id=").append(vote_id);
    if (!right_options.isEmpty()) builder.append(", right_options=").append(right_options);
    if (option_cnt != null) builder.append(", option_cnt=").append(option_cnt);
    if (hide_statistic != null) builder.append(", hide_statistic=").append(hide_statistic);
    // Fields print in declaration order, and an empty list is skipped just like a null scalar,
    // e.g. "VoteData{vote_id=v1, option_cnt=4}".
    return builder.replace(0, 2, "VoteData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoteData, Builder> {
    public String vote_id;

    public List<Integer> right_options;

    public Integer option_cnt;

    public Boolean hide_statistic;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      vote_id = DEFAULT_VOTE_ID;
      right_options = Internal.newMutableList();
      option_cnt = DEFAULT_OPTION_CNT;
      hide_statistic = DEFAULT_HIDE_STATISTIC;
    }

    public Builder vote_id(String vote_id) {
      this.vote_id = vote_id;
      return this;
    }

    public Builder right_options(List<Integer> right_options) {
      // Null elements are rejected, but the caller's list is kept as it is, so changes the caller
      // makes to it before build() still reach the built copy.
      Internal.checkElementsNotNull(right_options);
      this.right_options = right_options;
      return this;
    }

    public Builder option_cnt(Integer option_cnt) {
      this.option_cnt = option_cnt;
      return this;
    }

    public Builder hide_statistic(Boolean hide_statistic) {
      this.hide_statistic = hide_statistic;
      return this;
    }

    @Override
    public VoteData build() {
      return new VoteData(vote_id, right_options, option_cnt, hide_statistic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoteData extends ProtoAdapter<VoteData> {
    public ProtoAdapter_VoteData() {
      super(FieldEncoding.LENGTH_DELIMITED, VoteData.class);
    }

    @Override
    public int encodedSize(VoteData value) {
      // This sums the same pieces encode writes. For example, vote_id "v1" (4 bytes),
      // right_options [1, 3] (2 bytes each, 4), option_cnt 4 (2) and hide_statistic true (2) total
      // 12, plus the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.vote_id)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(2, value.right_options)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.option_cnt)
          + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hide_statistic)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoteData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vote_id);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 2, value.right_options);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.option_cnt);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hide_statistic);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoteData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.vote_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 entry appends one option, so repeated entries accumulate, while tags 1, 3
          // and 4 keep only their last value.
          case 2: builder.right_options.add(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.option_cnt(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.hide_statistic(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VoteData redact(VoteData value) {
      // No field is marked redacted, so the result differs from value only in having no unknown
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
