/*
 * Holds one user's state in a room as an immutable Wire protobuf message and converts it to and
 * from protobuf bytes and Android parcels. Callers fill a Builder, which starts from the scalar
 * defaults, and call build(); newBuilder copies an existing message back into a Builder for edits.
 * ProtoAdapter_UserState writes each field with its tag number, reads tags back into a fresh
 * Builder, and keeps unrecognised data as unknown fields so they survive a decode and re-encode.
 * The same tag numbers must match across the annotations, encodedSize, encode and decode. equals
 * and hashCode cover every field plus the unknown bytes, and the hash is cached after the first
 * computation.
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

import edu.drariza.user.UserWindowMode;

import java.io.IOException;

import okio.ByteString;

public final class UserState extends AndroidMessage<UserState, UserState.Builder> {
  /**
   * This must be initialised before CREATOR, which passes it to newCreator during static
   * initialisation; if the two lines were swapped, CREATOR would receive null.
   */
  public static final ProtoAdapter<UserState> ADAPTER = new ProtoAdapter_UserState();

  /**
   * Parcels carry the protobuf encoding made by ADAPTER, so parcelling follows the same tag rules
   * as network encoding.
   */
  public static final Parcelable.Creator<UserState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are applied only by the Builder constructor; the public constructors store
   * whatever they are given, including null.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final UserStreamMode DEFAULT_USER_STREAM_MODE = UserStreamMode.UserStreamModeUnknown;

  public static final UserWindowMode DEFAULT_USER_WINDOW_MODE = UserWindowMode.UserWindowModeUnknown;

  public static final Long DEFAULT_UPDATE_TIME_MS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.UserCameraState#ADAPTER"
  )
  public final UserCameraState user_camera_state;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.UserMicrophoneState#ADAPTER"
  )
  public final UserMicrophoneState user_micro_state;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.UserDarkStatus#ADAPTER"
  )
  public final UserDarkStatus user_dark_status;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.UserHandUpAttr#ADAPTER"
  )
  public final UserHandUpAttr user_hand_up_attr;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.common.UserStreamMode#ADAPTER"
  )
  public final UserStreamMode user_stream_mode;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.user.UserWindowMode#ADAPTER"
  )
  public final UserWindowMode user_window_mode;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long update_time_ms;

  @WireField(
      tag = 11,
      adapter = "edu.drariza.common.UserFeedbackStatus#ADAPTER"
  )
  public final UserFeedbackStatus user_feedback_status;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.common.RtcRoomToPush#ADAPTER"
  )
  public final RtcRoomToPush rtc_room_to_push;

  /**
   * Tag 14 must stay the same here, in encodedSize, in encode and in the decode switch, or a field
   * written under one number is read back as an unknown field.
   */
  @WireField(
      tag = 14,
      adapter = "edu.drariza.common.UserPerformanceState#ADAPTER"
  )
  public final UserPerformanceState user_performance_state;

  /**
   * Passes ByteString.EMPTY, so a message built this way has no unknown fields. It does not fill
   * in defaults.
   */
  public UserState(Long seq_id, String room_id, String user_id, UserCameraState user_camera_state,
      UserMicrophoneState user_micro_state, UserDarkStatus user_dark_status,
      UserHandUpAttr user_hand_up_attr, UserStreamMode user_stream_mode,
      UserWindowMode user_window_mode, Long update_time_ms, UserFeedbackStatus user_feedback_status,
      RtcRoomToPush rtc_room_to_push, UserPerformanceState user_performance_state) {
    this(seq_id, room_id, user_id, user_camera_state, user_micro_state, user_dark_status, user_hand_up_attr, user_stream_mode, user_window_mode, update_time_ms, user_feedback_status, rtc_room_to_push, user_performance_state, ByteString.EMPTY);
  }

  public UserState(Long seq_id, String room_id, String user_id, UserCameraState user_camera_state,
      UserMicrophoneState user_micro_state, UserDarkStatus user_dark_status,
      UserHandUpAttr user_hand_up_attr, UserStreamMode user_stream_mode,
      UserWindowMode user_window_mode, Long update_time_ms, UserFeedbackStatus user_feedback_status,
      RtcRoomToPush rtc_room_to_push, UserPerformanceState user_performance_state,
      ByteString unknownFields) {
    // The base class keeps the adapter for encoding and the unknown bytes, which equals, hashCode
    // and encode all read.
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
    this.room_id = room_id;
    this.user_id = user_id;
    this.user_camera_state = user_camera_state;
    this.user_micro_state = user_micro_state;
    this.user_dark_status = user_dark_status;
    this.user_hand_up_attr = user_hand_up_attr;
    this.user_stream_mode = user_stream_mode;
    this.user_window_mode = user_window_mode;
    this.update_time_ms = update_time_ms;
    this.user_feedback_status = user_feedback_status;
    this.rtc_room_to_push = rtc_room_to_push;
    this.user_performance_state = user_performance_state;
  }

  /**
   * Copies every field reference and the unknown bytes, so calling build() on the copy without
   * changes gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.room_id = room_id;
    builder.user_id = user_id;
    builder.user_camera_state = user_camera_state;
    builder.user_micro_state = user_micro_state;
    builder.user_dark_status = user_dark_status;
    builder.user_hand_up_attr = user_hand_up_attr;
    builder.user_stream_mode = user_stream_mode;
    builder.user_window_mode = user_window_mode;
    builder.update_time_ms = update_time_ms;
    builder.user_feedback_status = user_feedback_status;
    builder.rtc_room_to_push = rtc_room_to_push;
    builder.user_performance_state = user_performance_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserState)) return false;
    UserState o = (UserState) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_camera_state, o.user_camera_state)
        && Internal.equals(user_micro_state, o.user_micro_state)
        && Internal.equals(user_dark_status, o.user_dark_status)
        && Internal.equals(user_hand_up_attr, o.user_hand_up_attr)
        && Internal.equals(user_stream_mode, o.user_stream_mode)
        && Internal.equals(user_window_mode, o.user_window_mode)
        && Internal.equals(update_time_ms, o.update_time_ms)
        && Internal.equals(user_feedback_status, o.user_feedback_status)
        && Internal.equals(rtc_room_to_push, o.rtc_room_to_push)
        && Internal.equals(user_performance_state, o.user_performance_state);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from the Wire Message base class, where 0 means not
    // computed yet. If the real hash happens to be 0, it is recomputed on every call. Each step
    // multiplies by 37 and adds the field's hash, or 0 for null. For example, unknown-field hash h
    // and seq_id 5 give h*37+5 before room_id is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_camera_state != null ? user_camera_state.hashCode() : 0);
      result = result * 37 + (user_micro_state != null ? user_micro_state.hashCode() : 0);
      result = result * 37 + (user_dark_status != null ? user_dark_status.hashCode() : 0);
      result = result * 37 + (user_hand_up_attr != null ? user_hand_up_attr.hashCode() : 0);
      result = result * 37 + (user_stream_mode != null ? user_stream_mode.hashCode() : 0);
      result = result * 37 + (user_window_mode != null ? user_window_mode.hashCode() : 0);
      result = result * 37 + (update_time_ms != null ? update_time_ms.hashCode() : 0);
      result = result * 37 + (user_feedback_status != null ? user_feedback_status.hashCode() : 0);
      result = result * 37 + (rtc_room_to_push != null ? rtc_room_to_push.hashCode() : 0);
      result = result * 37 + (user_performance_state != null ? user_performance_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are appended, each with a leading ", ".
    StringBuilder builder = new StringBuilder();
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_camera_state != null) builder.append(", user_camera_state=").append(user_camera_state);
    if (user_micro_state != null) builder.append(", user_micro_state=").append(user_micro_state);
    if (user_dark_status != null) builder.append(", user_dark_status=").append(user_dark_status);
    if (user_hand_up_attr != null) builder.append(", user_hand_up_attr=").append(user_hand_up_attr);
    if (user_stream_mode != null) builder.append(", user_stream_mode=").append(user_stream_mode);
    if (user_window_mode != null) builder.append(", user_window_mode=").append(user_window_mode);
    if (update_time_ms != null) builder.append(", update_time_ms=").append(update_time_ms);
    if (user_feedback_status != null) builder.append(", user_feedback_status=").append(user_feedback_status);
    if (rtc_room_to_push != null) builder.append(", rtc_room_to_push=").append(rtc_room_to_push);
    if (user_performance_state != null) builder.append(", user_performance_state=").append(user_performance_state);
    // Replaces the first ", " with the type name. Only seq_id=5 gives ", seq_id=5", which becomes
    // "UserState{seq_id=5}". With every field null the buffer is empty, replace clamps the end
    // index to the length, and the result is "UserState{}".
    return builder.replace(0, 2, "UserState{").append('}').toString();
  }

  /**
   * Mutable and not synchronised. The public fields can be set directly or through the chained
   * setters, and nothing is checked until build().
   */
  public static final class Builder extends Message.Builder<UserState, Builder> {
    public Long seq_id;

    public String room_id;

    public String user_id;

    public UserCameraState user_camera_state;

    public UserMicrophoneState user_micro_state;

    public UserDarkStatus user_dark_status;

    public UserHandUpAttr user_hand_up_attr;

    public UserStreamMode user_stream_mode;

    public UserWindowMode user_window_mode;

    public Long update_time_ms;

    public UserFeedbackStatus user_feedback_status;

    public RtcRoomToPush rtc_room_to_push;

    public UserPerformanceState user_performance_state;

    /**
     * Only the strings, the 64-bit numbers and the two mode enums get defaults. The other object
     * fields start as null, and encode then leaves them out.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
      room_id = DEFAULT_ROOM_ID;
      user_id = DEFAULT_USER_ID;
      user_stream_mode = DEFAULT_USER_STREAM_MODE;
      user_window_mode = DEFAULT_USER_WINDOW_MODE;
      update_time_ms = DEFAULT_UPDATE_TIME_MS;
    }

    /**
     * 消息序列号
     */
    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    /**
     * 房间id
     */
    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 用户id
     */
    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    /**
     * 相机状态
     */
    public Builder user_camera_state(UserCameraState user_camera_state) {
      this.user_camera_state = user_camera_state;
      return this;
    }

    /**
     * 麦克风状态
     */
    public Builder user_micro_state(UserMicrophoneState user_micro_state) {
      this.user_micro_state = user_micro_state;
      return this;
    }

    public Builder user_dark_status(UserDarkStatus user_dark_status) {
      this.user_dark_status = user_dark_status;
      return this;
    }

    /**
     * 虚拟举手
     */
    public Builder user_hand_up_attr(UserHandUpAttr user_hand_up_attr) {
      this.user_hand_up_attr = user_hand_up_attr;
      return this;
    }

    public Builder user_stream_mode(UserStreamMode user_stream_mode) {
      this.user_stream_mode = user_stream_mode;
      return this;
    }

    public Builder user_window_mode(UserWindowMode user_window_mode) {
      this.user_window_mode = user_window_mode;
      return this;
    }

    /**
     * 状态上次更新的时间，单位ms
     */
    public Builder update_time_ms(Long update_time_ms) {
      this.update_time_ms = update_time_ms;
      return this;
    }

    public Builder user_feedback_status(UserFeedbackStatus user_feedback_status) {
      this.user_feedback_status = user_feedback_status;
      return this;
    }

    public Builder rtc_room_to_push(RtcRoomToPush rtc_room_to_push) {
      this.rtc_room_to_push = rtc_room_to_push;
      return this;
    }

    public Builder user_performance_state(UserPerformanceState user_performance_state) {
      this.user_performance_state = user_performance_state;
      return this;
    }

    /**
     * buildUnknownFields gathers everything passed to addUnknownField or addUnknownFields,
     * including the unrecognised enum values saved during decode.
     */
    @Override
    public UserState build() {
      return new UserState(seq_id, room_id, user_id, user_camera_state, user_micro_state, user_dark_status, user_hand_up_attr, user_stream_mode, user_window_mode, update_time_ms, user_feedback_status, rtc_room_to_push, user_performance_state, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserState extends ProtoAdapter<UserState> {
    public ProtoAdapter_UserState() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserState.class);
    }

    @Override
    public int encodedSize(UserState value) {
      // The sum must equal the byte count that encode writes. Wire's encodedSizeWithTag gives 0
      // for a null value, matching encode, which writes nothing for a null field. The raw unknown
      // bytes are added unchanged because encode appends them verbatim.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
          + UserCameraState.ADAPTER.encodedSizeWithTag(4, value.user_camera_state)
          + UserMicrophoneState.ADAPTER.encodedSizeWithTag(5, value.user_micro_state)
          + UserDarkStatus.ADAPTER.encodedSizeWithTag(6, value.user_dark_status)
          + UserHandUpAttr.ADAPTER.encodedSizeWithTag(7, value.user_hand_up_attr)
          + UserStreamMode.ADAPTER.encodedSizeWithTag(8, value.user_stream_mode)
          + UserWindowMode.ADAPTER.encodedSizeWithTag(9, value.user_window_mode)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.update_time_ms)
          + UserFeedbackStatus.ADAPTER.encodedSizeWithTag(11, value.user_feedback_status)
          + RtcRoomToPush.ADAPTER.encodedSizeWithTag(12, value.rtc_room_to_push)
          + UserPerformanceState.ADAPTER.encodedSizeWithTag(14, value.user_performance_state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserState value) throws IOException {
      // Fields are written in ascending tag order, and the unknown bytes are written last, after
      // all known fields.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      UserCameraState.ADAPTER.encodeWithTag(writer, 4, value.user_camera_state);
      UserMicrophoneState.ADAPTER.encodeWithTag(writer, 5, value.user_micro_state);
      UserDarkStatus.ADAPTER.encodeWithTag(writer, 6, value.user_dark_status);
      UserHandUpAttr.ADAPTER.encodeWithTag(writer, 7, value.user_hand_up_attr);
      UserStreamMode.ADAPTER.encodeWithTag(writer, 8, value.user_stream_mode);
      UserWindowMode.ADAPTER.encodeWithTag(writer, 9, value.user_window_mode);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.update_time_ms);
      UserFeedbackStatus.ADAPTER.encodeWithTag(writer, 11, value.user_feedback_status);
      RtcRoomToPush.ADAPTER.encodeWithTag(writer, 12, value.rtc_room_to_push);
      UserPerformanceState.ADAPTER.encodeWithTag(writer, 14, value.user_performance_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserState decode(ProtoReader reader) throws IOException {
      // A new Builder starts from the defaults, so a tag missing from the input leaves the
      // default: for example "" for room_id and 0 for seq_id.
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the loop
      // so that the reader closes this message's bounds.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up. If a tag appears twice, the
      // later value overwrites the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_camera_state(UserCameraState.ADAPTER.decode(reader)); break;
          case 5: builder.user_micro_state(UserMicrophoneState.ADAPTER.decode(reader)); break;
          case 6: builder.user_dark_status(UserDarkStatus.ADAPTER.decode(reader)); break;
          case 7: builder.user_hand_up_attr(UserHandUpAttr.ADAPTER.decode(reader)); break;
          // A number the enum does not know is kept as a VARINT unknown field under the same tag
          // instead of failing the whole decode. user_stream_mode then keeps its Builder default.
          // For example, tag 8 with a value the adapter rejects is stored as (8, VARINT, value)
          // and written back out by encode.
          case 8: {
            try {
              builder.user_stream_mode(UserStreamMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same handling as tag 8: a window mode value the adapter does not recognise is kept as
          // a raw unknown field, and the default mode stays set.
          case 9: {
            try {
              builder.user_window_mode(UserWindowMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 10: builder.update_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.user_feedback_status(UserFeedbackStatus.ADAPTER.decode(reader)); break;
          case 12: builder.rtc_room_to_push(RtcRoomToPush.ADAPTER.decode(reader)); break;
          case 14: builder.user_performance_state(UserPerformanceState.ADAPTER.decode(reader)); break;
          // readUnknownField consumes the field and keeps it in the reader, and those fields are
          // returned by endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the bytes of every unrecognised tag, so re-encoding the decoded message writes
      // them again.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserState redact(UserState value) {
      // Starts from a full copy. The ids, sequence number, timestamps and the two mode enums are
      // kept as they are. Each other object field is passed through its own adapter's redact, and
      // null fields are left null.
      Builder builder = value.newBuilder();
      if (builder.user_camera_state != null) builder.user_camera_state = UserCameraState.ADAPTER.redact(builder.user_camera_state);
      if (builder.user_micro_state != null) builder.user_micro_state = UserMicrophoneState.ADAPTER.redact(builder.user_micro_state);
      if (builder.user_dark_status != null) builder.user_dark_status = UserDarkStatus.ADAPTER.redact(builder.user_dark_status);
      if (builder.user_hand_up_attr != null) builder.user_hand_up_attr = UserHandUpAttr.ADAPTER.redact(builder.user_hand_up_attr);
      if (builder.user_feedback_status != null) builder.user_feedback_status = UserFeedbackStatus.ADAPTER.redact(builder.user_feedback_status);
      if (builder.rtc_room_to_push != null) builder.rtc_room_to_push = RtcRoomToPush.ADAPTER.redact(builder.rtc_room_to_push);
      if (builder.user_performance_state != null) builder.user_performance_state = UserPerformanceState.ADAPTER.redact(builder.user_performance_state);
      // Removes all unknown fields, including unrecognised enum values saved during decode, so the
      // redacted message holds only known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
