/*
 * Holds five fields as an immutable protobuf message with a Builder and a private adapter: two
 * flags, an id string, an enum and a 64-bit counter. Decoding seeds a Builder with defaults,
 * applies each tag in turn and builds. Encoding writes tags 1 to 5 in order and then any
 * unrecognised bytes. The enum is the only field whose decode can fail on an unknown value. That
 * failure is caught and the raw number kept among the unrecognised bytes, so a re-encode still
 * sends it. equals, hashCode, toString, newBuilder and the adapter each list all five fields, so a
 * new field must go into every one.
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
 * A student's raised hand: raised or not, whose (an empty user id stands for every user), picked up by the teacher, how it was put down and when it was raised.
 */
public final class UserHandUpAttr extends AndroidMessage<UserHandUpAttr, UserHandUpAttr.Builder> {
  public static final ProtoAdapter<UserHandUpAttr> ADAPTER = new ProtoAdapter_UserHandUpAttr();

  public static final Parcelable.Creator<UserHandUpAttr> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_HAND_UP = false;

  public static final String DEFAULT_USER_ID = "";

  public static final Boolean DEFAULT_IS_PICK_UP = false;

  /**
   * The field also keeps this value when the wire carries a number the enum lacks, unless an
   * earlier tag 4 in the same message already set it.
   */
  public static final PutDownType DEFAULT_PUT_DOWN_TYPE = PutDownType.PutDownTypeUnknown;

  public static final Long DEFAULT_HAND_UP_TS_MS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_hand_up;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_pick_up;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.PutDownType#ADAPTER"
  )
  public final PutDownType put_down_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long hand_up_ts_ms;

  /**
   * Unrecognised bytes start empty and no defaults are applied. A null user_id therefore stays
   * null and is left out on encode.
   */
  public UserHandUpAttr(Boolean is_hand_up, String user_id, Boolean is_pick_up, PutDownType put_down_type, Long hand_up_ts_ms) {
    this(is_hand_up, user_id, is_pick_up, put_down_type, hand_up_ts_ms, ByteString.EMPTY);
  }

  public UserHandUpAttr(Boolean is_hand_up, String user_id, Boolean is_pick_up, PutDownType put_down_type, Long hand_up_ts_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.is_hand_up = is_hand_up;
    this.user_id = user_id;
    this.is_pick_up = is_pick_up;
    this.put_down_type = put_down_type;
    this.hand_up_ts_ms = hand_up_ts_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.is_hand_up = is_hand_up;
    builder.user_id = user_id;
    builder.is_pick_up = is_pick_up;
    builder.put_down_type = put_down_type;
    builder.hand_up_ts_ms = hand_up_ts_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserHandUpAttr)) return false;
    UserHandUpAttr o = (UserHandUpAttr) other;
    // user_id is compared with String.equals, so "" and null differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(is_hand_up, o.is_hand_up)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(is_pick_up, o.is_pick_up)
        && Internal.equals(put_down_type, o.put_down_type)
        && Internal.equals(hand_up_ts_ms, o.hand_up_ts_ms);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (is_hand_up != null ? is_hand_up.hashCode() : 0);
      // The hash of "" is 0, the same as for null, so both add nothing at this step even though
      // equals tells them apart.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (is_pick_up != null ? is_pick_up.hashCode() : 0);
      result = result * 37 + (put_down_type != null ? put_down_type.hashCode() : 0);
      // A Long hashes as its high 32 bits xor its low 32 bits, so non-negative values below 2^31
      // hash to themselves.
      result = result * 37 + (hand_up_ts_ms != null ? hand_up_ts_ms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (is_hand_up != null) builder.append(", is_hand_up=").append(is_hand_up);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (is_pick_up != null) builder.append(", is_pick_up=").append(is_pick_up);
    if (put_down_type != null) builder.append(", put_down_type=").append(put_down_type);
    if (hand_up_ts_ms != null) builder.append(", hand_up_ts_ms=").append(hand_up_ts_ms);
    // For example, only is_hand_up=true and user_id="" give "UserHandUpAttr{is_hand_up=true,
    // user_id=}".
    return builder.replace(0, 2, "UserHandUpAttr{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserHandUpAttr, Builder> {
    public Boolean is_hand_up;

    public String user_id;

    public Boolean is_pick_up;

    public PutDownType put_down_type;

    public Long hand_up_ts_ms;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      is_hand_up = DEFAULT_IS_HAND_UP;
      user_id = DEFAULT_USER_ID;
      is_pick_up = DEFAULT_IS_PICK_UP;
      put_down_type = DEFAULT_PUT_DOWN_TYPE;
      hand_up_ts_ms = DEFAULT_HAND_UP_TS_MS;
    }

    public Builder is_hand_up(Boolean is_hand_up) {
      this.is_hand_up = is_hand_up;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder is_pick_up(Boolean is_pick_up) {
      this.is_pick_up = is_pick_up;
      return this;
    }

    public Builder put_down_type(PutDownType put_down_type) {
      this.put_down_type = put_down_type;
      return this;
    }

    public Builder hand_up_ts_ms(Long hand_up_ts_ms) {
      this.hand_up_ts_ms = hand_up_ts_ms;
      return this;
    }

    @Override
    public UserHandUpAttr build() {
      // The unrecognised bytes include any enum number that decode set aside under tag 4.
      return new UserHandUpAttr(is_hand_up, user_id, is_pick_up, put_down_type, hand_up_ts_ms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserHandUpAttr extends ProtoAdapter<UserHandUpAttr> {
    public ProtoAdapter_UserHandUpAttr() {
      super(FieldEncoding.LENGTH_DELIMITED, UserHandUpAttr.class);
    }

    @Override
    public int encodedSize(UserHandUpAttr value) {
      // A user id of "abc" makes field 2 cost 5 bytes: a tag, a one-byte length and three bytes.
      // hand_up_ts_ms of 0 costs 2 bytes, and a negative value costs 11.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_hand_up)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_pick_up)
          + PutDownType.ADAPTER.encodedSizeWithTag(4, value.put_down_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.hand_up_ts_ms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserHandUpAttr value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_hand_up);
      // A non-null empty id still writes a tag and a zero length. Only null is skipped.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_pick_up);
      PutDownType.ADAPTER.encodeWithTag(writer, 4, value.put_down_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.hand_up_ts_ms);
      // An enum number set aside by decode is written here, after the tag 4 that the known field
      // wrote. A reader that keeps the last occurrence therefore sees the raw number.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserHandUpAttr decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.is_hand_up(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.is_pick_up(ProtoAdapter.BOOL.decode(reader)); break;
          // EnumConstantNotFoundException carries the raw number. The field is left as it was, so
          // the default or an earlier tag 4 value survives.
          case 4: {
            try {
              builder.put_down_type(PutDownType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number is stored as a VARINT unknown field under tag 4, so encode can write it
              // back and the peer still receives it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // As with the other tags, a repeated tag 5 overwrites the earlier value.
          case 5: builder.hand_up_ts_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Every other tag goes to the reader's unknown store and is attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserHandUpAttr redact(UserHandUpAttr value) {
      // The five known fields, enum included, are kept. Only unrecognised bytes are dropped,
      // including any set-aside enum number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
