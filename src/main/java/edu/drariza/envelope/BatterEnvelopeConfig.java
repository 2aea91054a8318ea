/*
 * Defines a protobuf message that holds two int32 counts (tags 1 and 2) and a repeated list of
 * BatterEnvelopeStageReward entries (tag 3). Each entry is embedded as its own length-delimited
 * message. The constructor freezes the list as an immutable copy and newBuilder hands out a
 * mutable copy. The adapter fills the builder's list with one element per tag-3 record, and
 * build() freezes it again. Sizing, encoding and redaction delegate each entry to
 * BatterEnvelopeStageReward.ADAPTER, so changes there change this message's bytes.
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

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The batter (combo) envelope config of a room. EnvelopeConfig builds the default one as
 * (3, 5, seven stage rewards); no caller reads a field, so the two numbers keep neutral names.
 * The fields are numbered in declaration order.
 */
public final class BatterEnvelopeConfig extends AndroidMessage<BatterEnvelopeConfig, BatterEnvelopeConfig.Builder> {
  public static final ProtoAdapter<BatterEnvelopeConfig> ADAPTER = new ProtoAdapter_BatterEnvelopeConfig();

  public static final Parcelable.Creator<BatterEnvelopeConfig> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_FIRST_COUNT = 0;

  public static final Integer DEFAULT_SECOND_COUNT = 0;

  /**
   * Boxed so that null can mean unset. The adapter writes no tag-1 bytes for null, while decoding
   * through the Builder falls back to DEFAULT_FIRST_COUNT when tag 1 is missing.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer first_count;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer second_count;

  /**
   * Never null after construction, which is why equals, hashCode and toString use it without a
   * null check. An empty list encodes to zero bytes.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.envelope.BatterEnvelopeStageReward#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BatterEnvelopeStageReward> stage_rewards;

  public BatterEnvelopeConfig(Integer first_count, Integer second_count, List<BatterEnvelopeStageReward> stage_rewards) {
    this(first_count, second_count, stage_rewards, ByteString.EMPTY);
  }

  public BatterEnvelopeConfig(Integer first_count, Integer second_count, List<BatterEnvelopeStageReward> stage_rewards, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.first_count = first_count;
    this.second_count = second_count;
    // The immutable copy detaches the message from the caller's list, so later edits to that list
    // or to a builder's list do not alter this message. A null list is rejected here.
    this.stage_rewards = Internal.immutableCopyOf("stage_rewards", stage_rewards);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.first_count = first_count;
    builder.second_count = second_count;
    // The builder gets a mutable copy, so adding entries on the builder leaves this message's list
    // untouched.
    builder.stage_rewards = Internal.copyOf("stage_rewards", stage_rewards);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatterEnvelopeConfig)) return false;
    BatterEnvelopeConfig o = (BatterEnvelopeConfig) other;
    // Lists compare element by element in order, so the same rewards in a different order make two
    // configs unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(first_count, o.first_count)
        && Internal.equals(second_count, o.second_count)
        && stage_rewards.equals(o.stage_rewards);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (first_count != null ? first_count.hashCode() : 0);
      result = result * 37 + (second_count != null ? second_count.hashCode() : 0);
      // The fold order is the unknown-field hash, then first_count, second_count and the list,
      // each step taking result*37 plus the value's hash. Because of that order, swapping the two
      // counts usually changes the hash.
      result = result * 37 + stage_rewards.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (first_count != null) builder.append(", first_count=").append(first_count);
    if (second_count != null) builder.append(", second_count=").append(second_count);
    // An empty list is left out, just as null counts are.
    if (!stage_rewards.isEmpty()) builder.append(", stage_rewards=").append(stage_rewards);
    return builder.replace(0, 2, "BatterEnvelopeConfig{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatterEnvelopeConfig, Builder> {
    public Integer first_count;

    public Integer second_count;

    public List<BatterEnvelopeStageReward> stage_rewards;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      first_count = DEFAULT_FIRST_COUNT;
      second_count = DEFAULT_SECOND_COUNT;
      // Decode appends to this list directly, so it must exist before the first tag 3 arrives.
      stage_rewards = Internal.newMutableList();
    }

    public Builder first_count(Integer first_count) {
      this.first_count = first_count;
      return this;
    }

    public Builder second_count(Integer second_count) {
      this.second_count = second_count;
      return this;
    }

    public Builder stage_rewards(List<BatterEnvelopeStageReward> stage_rewards) {
      // A null list or a null element is rejected up front. The list is stored, not copied, so the
      // caller's later edits reach the builder until build() copies it.
      Internal.checkElementsNotNull(stage_rewards);
      this.stage_rewards = stage_rewards;
      return this;
    }

    @Override
    public BatterEnvelopeConfig build() {
      return new BatterEnvelopeConfig(first_count, second_count, stage_rewards, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatterEnvelopeConfig extends ProtoAdapter<BatterEnvelopeConfig> {
    public ProtoAdapter_BatterEnvelopeConfig() {
      super(FieldEncoding.LENGTH_DELIMITED, BatterEnvelopeConfig.class);
    }

    @Override
    public int encodedSize(BatterEnvelopeConfig value) {
      // Worked size: a first_count of 3 and a second_count of 5 each take a key byte plus a
      // one-byte varint, 2 + 2. Each reward adds a key byte, a length varint and its own
      // encodedSize, so a 13-byte reward costs 15. An empty list costs 0, and a negative int32
      // takes ten varint bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.first_count)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.second_count)
          + BatterEnvelopeStageReward.ADAPTER.asRepeated().encodedSizeWithTag(3, value.stage_rewards)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatterEnvelopeConfig value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.first_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.second_count);
      // Each element is written as a separate tag-3 record in list order. Message entries cannot
      // be packed.
      BatterEnvelopeStageReward.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.stage_rewards);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatterEnvelopeConfig decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.first_count(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.second_count(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 3 may appear many times. Each occurrence appends one decoded reward and wire order
          // is kept. The list is not cleared first, so rewards accumulate across records.
          case 3: builder.stage_rewards.add(BatterEnvelopeStageReward.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatterEnvelopeConfig redact(BatterEnvelopeConfig value) {
      Builder builder = value.newBuilder();
      // Each reward is replaced by its redacted form, which clears that reward's unknown fields,
      // before this message's own unknown fields are cleared.
      Internal.redactElements(builder.stage_rewards, BatterEnvelopeStageReward.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
