/*
 * Models the ack sent for one received channel message as a protobuf message with a Builder and an
 * adapter. It nests FsmExtra and UserStateExtra as sub-messages and two enums that fall back to
 * unknown fields when their numbers cannot be mapped. Sizing, encoding, equality and redaction
 * each walk all ten fields in tag order and delegate to the nested types' adapters and equals.
 * Built instances are immutable; newBuilder gives a copy to change.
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
 * The ack of one received channel message, with its timing for the quality report.
 */
public final class MsgAck extends AndroidMessage<MsgAck, MsgAck.Builder> {
  /**
   * Must stay above CREATOR because static fields initialize in source order.
   */
  public static final ProtoAdapter<MsgAck> ADAPTER = new ProtoAdapter_MsgAck();

  public static final Parcelable.Creator<MsgAck> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only scalar and enum fields get defaults; fsm_extra and user_state_extra have none, so they
   * stay null when absent and are left out on encode.
   */
  public static final Integer DEFAULT_CHANNEL_TYPE = 0;

  public static final ChannelDataType DEFAULT_DATA_TYPE = ChannelDataType.ChannelDataTypeUnknown;

  public static final String DEFAULT_MSG_ID = "";

  public static final String DEFAULT_MSG_TYPE = "";

  public static final Long DEFAULT_SEND_TIME_MS = 0L;

  public static final Long DEFAULT_RECEIVE_NTP_TIME_MS = 0L;

  public static final Boolean DEFAULT_NTP_ERROR = false;

  public static final ChannelPushType DEFAULT_PUSH_TYPE = ChannelPushType.ChannelPushTypeUnknown;

  /**
   * As an INT32 varint, a negative channel_type is sign-extended and takes ten bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer channel_type;

  /**
   * An unmapped number from the wire does not land here; decode keeps it as an unknown field and
   * leaves the default.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.channel.ChannelDataType#ADAPTER"
  )
  public final ChannelDataType data_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long send_time_ms;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long receive_ntp_time_ms;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ntp_error;

  /**
   * Written as a length-delimited sub-message whose prefix comes from
   * FsmExtra.ADAPTER.encodedSize.
   */
  @WireField(
      tag = 8,
      adapter = "edu.drariza.channel.FsmExtra#ADAPTER"
  )
  public final FsmExtra fsm_extra;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.channel.UserStateExtra#ADAPTER"
  )
  public final UserStateExtra user_state_extra;

  @WireField(
      tag = 10,
      adapter = "edu.drariza.channel.ChannelPushType#ADAPTER"
  )
  public final ChannelPushType push_type;

  /**
   * Passes empty unknown fields, for callers building an ack directly.
   */
  public MsgAck(Integer channel_type, ChannelDataType data_type, String msg_id, String msg_type, Long send_time_ms, Long receive_ntp_time_ms, Boolean ntp_error, FsmExtra fsm_extra, UserStateExtra user_state_extra, ChannelPushType push_type) {
    this(channel_type, data_type, msg_id, msg_type, send_time_ms, receive_ntp_time_ms, ntp_error, fsm_extra, user_state_extra, push_type, ByteString.EMPTY);
  }

  /**
   * Every value is stored as given, null included; nothing is copied or checked.
   */
  public MsgAck(Integer channel_type, ChannelDataType data_type, String msg_id, String msg_type, Long send_time_ms, Long receive_ntp_time_ms, Boolean ntp_error, FsmExtra fsm_extra, UserStateExtra user_state_extra, ChannelPushType push_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.channel_type = channel_type;
    this.data_type = data_type;
    this.msg_id = msg_id;
    this.msg_type = msg_type;
    this.send_time_ms = send_time_ms;
    this.receive_ntp_time_ms = receive_ntp_time_ms;
    this.ntp_error = ntp_error;
    this.fsm_extra = fsm_extra;
    this.user_state_extra = user_state_extra;
    this.push_type = push_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.channel_type = channel_type;
    builder.data_type = data_type;
    builder.msg_id = msg_id;
    builder.msg_type = msg_type;
    builder.send_time_ms = send_time_ms;
    builder.receive_ntp_time_ms = receive_ntp_time_ms;
    builder.ntp_error = ntp_error;
    builder.fsm_extra = fsm_extra;
    builder.user_state_extra = user_state_extra;
    builder.push_type = push_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgAck)) return false;
    MsgAck o = (MsgAck) other;
    // Internal.equals treats two nulls as equal; the nested fields compare through their own
    // equals, which include their unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(channel_type, o.channel_type)
        && Internal.equals(data_type, o.data_type)
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(msg_type, o.msg_type)
        && Internal.equals(send_time_ms, o.send_time_ms)
        && Internal.equals(receive_ntp_time_ms, o.receive_ntp_time_ms)
        && Internal.equals(ntp_error, o.ntp_error)
        && Internal.equals(fsm_extra, o.fsm_extra)
        && Internal.equals(user_state_extra, o.user_state_extra)
        && Internal.equals(push_type, o.push_type);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field with 0 as not yet computed; each field folds in as result * 37
    // plus its hash, null counting as 0, so field order changes the result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (channel_type != null ? channel_type.hashCode() : 0);
      result = result * 37 + (data_type != null ? data_type.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (msg_type != null ? msg_type.hashCode() : 0);
      result = result * 37 + (send_time_ms != null ? send_time_ms.hashCode() : 0);
      result = result * 37 + (receive_ntp_time_ms != null ? receive_ntp_time_ms.hashCode() : 0);
      result = result * 37 + (ntp_error != null ? ntp_error.hashCode() : 0);
      result = result * 37 + (fsm_extra != null ? fsm_extra.hashCode() : 0);
      result = result * 37 + (user_state_extra != null ? user_state_extra.hashCode() : 0);
      result = result * 37 + (push_type != null ? push_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (channel_type != null) builder.append(", channel_type=").append(channel_type);
    if (data_type != null) builder.append(", data_type=").append(data_type);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (msg_type != null) builder.append(", msg_type=").append(msg_type);
    if (send_time_ms != null) builder.append(", send_time_ms=").append(send_time_ms);
    if (receive_ntp_time_ms != null) builder.append(", receive_ntp_time_ms=").append(receive_ntp_time_ms);
    if (ntp_error != null) builder.append(", ntp_error=").append(ntp_error);
    if (fsm_extra != null) builder.append(", fsm_extra=").append(fsm_extra);
    if (user_state_extra != null) builder.append(", user_state_extra=").append(user_state_extra);
    if (push_type != null) builder.append(", push_type=").append(push_type);
    // Nested messages print through their own toString, giving for example
    // fsm_extra=FsmExtra{fsm_version=5, base_version=3} inside MsgAck{...}.
    return builder.replace(0, 2, "MsgAck{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MsgAck, Builder> {
    public Integer channel_type;

    public ChannelDataType data_type;

    public String msg_id;

    public String msg_type;

    public Long send_time_ms;

    public Long receive_ntp_time_ms;

    public Boolean ntp_error;

    public FsmExtra fsm_extra;

    public UserStateExtra user_state_extra;

    public ChannelPushType push_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // fsm_extra and user_state_extra are left null here, unlike every other field.
      channel_type = DEFAULT_CHANNEL_TYPE;
      data_type = DEFAULT_DATA_TYPE;
      msg_id = DEFAULT_MSG_ID;
      msg_type = DEFAULT_MSG_TYPE;
      send_time_ms = DEFAULT_SEND_TIME_MS;
      receive_ntp_time_ms = DEFAULT_RECEIVE_NTP_TIME_MS;
      ntp_error = DEFAULT_NTP_ERROR;
      push_type = DEFAULT_PUSH_TYPE;
    }

    public Builder channel_type(Integer channel_type) {
      this.channel_type = channel_type;
      return this;
    }

    public Builder data_type(ChannelDataType data_type) {
      this.data_type = data_type;
      return this;
    }

    public Builder msg_id(String msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder msg_type(String msg_type) {
      this.msg_type = msg_type;
      return this;
    }

    public Builder send_time_ms(Long send_time_ms) {
      this.send_time_ms = send_time_ms;
      return this;
    }

    public Builder receive_ntp_time_ms(Long receive_ntp_time_ms) {
      this.receive_ntp_time_ms = receive_ntp_time_ms;
      return this;
    }

    public Builder ntp_error(Boolean ntp_error) {
      this.ntp_error = ntp_error;
      return this;
    }

    /**
     * The nested message is kept by reference; since FsmExtra is immutable, sharing it is
     * harmless.
     */
    public Builder fsm_extra(FsmExtra fsm_extra) {
      this.fsm_extra = fsm_extra;
      return this;
    }

    public Builder user_state_extra(UserStateExtra user_state_extra) {
      this.user_state_extra = user_state_extra;
      return this;
    }

    public Builder push_type(ChannelPushType push_type) {
      this.push_type = push_type;
      return this;
    }

    @Override
    public MsgAck build() {
      return new MsgAck(channel_type, data_type, msg_id, msg_type, send_time_ms, receive_ntp_time_ms, ntp_error, fsm_extra, user_state_extra, push_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MsgAck extends ProtoAdapter<MsgAck> {
    public ProtoAdapter_MsgAck() {
      super(FieldEncoding.LENGTH_DELIMITED, MsgAck.class);
    }

    @Override
    public int encodedSize(MsgAck value) {
      // A nested field's size covers its key, its length prefix and its body. For example, an
      // fsm_extra with versions 5 and 3 has a 4-byte body, so tag 8 adds 1 + 1 + 4 = 6 bytes; null
      // nested fields add 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.channel_type)
          + ChannelDataType.ADAPTER.encodedSizeWithTag(2, value.data_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.msg_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.send_time_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.receive_ntp_time_ms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.ntp_error)
          + FsmExtra.ADAPTER.encodedSizeWithTag(8, value.fsm_extra)
          + UserStateExtra.ADAPTER.encodedSizeWithTag(9, value.user_state_extra)
          + ChannelPushType.ADAPTER.encodedSizeWithTag(10, value.push_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MsgAck value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.channel_type);
      ChannelDataType.ADAPTER.encodeWithTag(writer, 2, value.data_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.msg_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.send_time_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.receive_ntp_time_ms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.ntp_error);
      FsmExtra.ADAPTER.encodeWithTag(writer, 8, value.fsm_extra);
      UserStateExtra.ADAPTER.encodeWithTag(writer, 9, value.user_state_extra);
      ChannelPushType.ADAPTER.encodeWithTag(writer, 10, value.push_type);
      // Unknown fields, including enum numbers that could not be mapped, are written after all
      // known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MsgAck decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.channel_type(ProtoAdapter.INT32.decode(reader)); break;
          // For example, if data_type arrives with a number ChannelDataType cannot map, that raw
          // number is stored as an unknown varint for tag 2 and data_type keeps its default.
          case 2: {
            try {
              builder.data_type(ChannelDataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.msg_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.msg_type(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.send_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.receive_ntp_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.ntp_error(ProtoAdapter.BOOL.decode(reader)); break;
          // A second tag 8 replaces the first decoded FsmExtra, because the setter overwrites it.
          case 8: builder.fsm_extra(FsmExtra.ADAPTER.decode(reader)); break;
          case 9: builder.user_state_extra(UserStateExtra.ADAPTER.decode(reader)); break;
          // Same fallback as tag 2: an unmapped push type number is kept as an unknown varint for
          // tag 10 and push_type stays ChannelPushTypeUnknown.
          case 10: {
            try {
              builder.push_type(ChannelPushType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Unread tags stay in the reader and come back from endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Appended after any enum fallbacks added during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MsgAck redact(MsgAck value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters, so their unknown fields are
      // dropped too; null ones are skipped.
      if (builder.fsm_extra != null) builder.fsm_extra = FsmExtra.ADAPTER.redact(builder.fsm_extra);
      if (builder.user_state_extra != null) builder.user_state_extra = UserStateExtra.ADAPTER.redact(builder.user_state_extra);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
