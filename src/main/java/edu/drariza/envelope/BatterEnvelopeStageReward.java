/*
 * Defines a protobuf message with three int32 fields (tags 1 to 3) and one string (tag 4), used as
 * the element type of BatterEnvelopeConfig's repeated list. The Builder starts every field at its
 * DEFAULT_ constant, and the adapter's decode overwrites a field each time its tag is read.
 * build() then passes all four values plus the collected unknown bytes to the immutable
 * constructor. encode and encodedSize list the fields in the same tag order, so the length an
 * enclosing message writes matches the bytes that follow.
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

import okio.ByteString;

/**
 * One stage of the batter envelope config: stage number, the batter count that reaches it, its
 * reward and an honor image path (EnvelopeConfig's defaults: (2, 3, 10,
 * "classroom-data/batter_envelope_honor_01.png")). The fields are numbered in declaration order.
 */
public final class BatterEnvelopeStageReward extends AndroidMessage<BatterEnvelopeStageReward, BatterEnvelopeStageReward.Builder> {
  public static final ProtoAdapter<BatterEnvelopeStageReward> ADAPTER = new ProtoAdapter_BatterEnvelopeStageReward();

  public static final Parcelable.Creator<BatterEnvelopeStageReward> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The default constants are applied only by the Builder. The public constructors store whatever
   * they receive, including null.
   */
  public static final Integer DEFAULT_STAGE = 0;

  public static final Integer DEFAULT_BATTER_COUNT = 0;

  public static final Integer DEFAULT_REWARD = 0;

  public static final String DEFAULT_HONOR_IMAGE = "";

  /**
   * Null here means the tag is omitted on encode. A decoded message without tag 1 reads the
   * default instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer stage;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer batter_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer reward;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String honor_image;

  public BatterEnvelopeStageReward(Integer stage, Integer batter_count, Integer reward, String honor_image) {
    this(stage, batter_count, reward, honor_image, ByteString.EMPTY);
  }

  public BatterEnvelopeStageReward(Integer stage, Integer batter_count, Integer reward, String honor_image, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stage = stage;
    this.batter_count = batter_count;
    this.reward = reward;
    this.honor_image = honor_image;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.stage = stage;
    builder.batter_count = batter_count;
    builder.reward = reward;
    builder.honor_image = honor_image;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BatterEnvelopeStageReward)) return false;
    BatterEnvelopeStageReward o = (BatterEnvelopeStageReward) other;
    // All four fields and the unknown bytes must match. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stage, o.stage)
        && Internal.equals(batter_count, o.batter_count)
        && Internal.equals(reward, o.reward)
        && Internal.equals(honor_image, o.honor_image);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Hashing runs in this order: the unknown-field hash, then stage, batter_count, reward and
      // honor_image, each step taking result*37 plus the value's hash. As a result, (stage 1,
      // reward 2) and (stage 2, reward 1) usually hash differently.
      result = result * 37 + (stage != null ? stage.hashCode() : 0);
      result = result * 37 + (batter_count != null ? batter_count.hashCode() : 0);
      result = result * 37 + (reward != null ? reward.hashCode() : 0);
      result = result * 37 + (honor_image != null ? honor_image.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (stage != null) builder.append(", stage=").append(stage);
    if (batter_count != null) builder.append(", batter_count=").append(batter_count);
    if (reward != null) builder.append(", reward=").append(reward);
    if (honor_image != null) builder.append(", honor_image=").append(honor_image);
    // For example, stage 2 and reward 10 with the other fields null print as
    // "BatterEnvelopeStageReward{stage=2, reward=10}". The replaced part is the leading ", "
    // before stage.
    return builder.replace(0, 2, "BatterEnvelopeStageReward{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BatterEnvelopeStageReward, Builder> {
    public Integer stage;

    public Integer batter_count;

    public Integer reward;

    public String honor_image;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      stage = DEFAULT_STAGE;
      batter_count = DEFAULT_BATTER_COUNT;
      reward = DEFAULT_REWARD;
      honor_image = DEFAULT_HONOR_IMAGE;
    }

    public Builder stage(Integer stage) {
      this.stage = stage;
      return this;
    }

    public Builder batter_count(Integer batter_count) {
      this.batter_count = batter_count;
      return this;
    }

    public Builder reward(Integer reward) {
      this.reward = reward;
      return this;
    }

    public Builder honor_image(String honor_image) {
      this.honor_image = honor_image;
      return this;
    }

    @Override
    public BatterEnvelopeStageReward build() {
      // The unknown bytes gathered through addUnknownFields are frozen into the message here.
      return new BatterEnvelopeStageReward(stage, batter_count, reward, honor_image, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BatterEnvelopeStageReward extends ProtoAdapter<BatterEnvelopeStageReward> {
    public ProtoAdapter_BatterEnvelopeStageReward() {
      super(FieldEncoding.LENGTH_DELIMITED, BatterEnvelopeStageReward.class);
    }

    @Override
    public int encodedSize(BatterEnvelopeStageReward value) {
      // Worked size for stage 2, batter_count 3, reward 10 and honor_image "a.png": the three ints
      // take a key byte plus a one-byte varint each, giving 6, and the string gives 1 + 1 + 5 = 7.
      // The total is 13 plus any unknown bytes. Values of 128 and above need two or more varint
      // bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.stage)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.batter_count)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.reward)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.honor_image)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BatterEnvelopeStageReward value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.stage);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batter_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reward);
      // The unknown bytes are written last, so fields this code does not know still reach the next
      // reader.
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.honor_image);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BatterEnvelopeStageReward decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.stage(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.batter_count(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.reward(ProtoAdapter.INT32.decode(reader)); break;
          // Each decode replaces the field, so if a tag repeats, the last value wins.
          case 4: builder.honor_image(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BatterEnvelopeStageReward redact(BatterEnvelopeStageReward value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so only the unknown fields are removed and the four values
      // survive unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
