/*
 * Defines an immutable protobuf message with four fields read from the server: a UserBeautyMode
 * under tag 1, a UserMicrophoneState under tag 2, a UserCameraState under tag 3 and an
 * RtcRoomToPush under tag 4, plus any unknown fields. Builder gives only the beauty mode a
 * default, so the other three stay null unless they are set or decoded. The private adapter
 * encodes the fields in tag order followed by the unknown bytes. It decodes tag by tag, and only
 * for tag 1 does it keep an unrecognised enum number as unknown data instead of failing.
 */
package edu.drariza.user;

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

import edu.drariza.common.RtcRoomToPush;
import edu.drariza.common.UserBeautyMode;
import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserMicrophoneState;

/**
 * This user's equipment in the room: beauty mode, microphone, camera and the RTC room to push to (numbered in the order the user info manager reads them).
 */
public final class GetUserEquipmentResponse extends AndroidMessage<GetUserEquipmentResponse, GetUserEquipmentResponse.Builder> {
  public static final ProtoAdapter<GetUserEquipmentResponse> ADAPTER = new ProtoAdapter_GetUserEquipmentResponse();

  /**
   * Parcels go through ADAPTER, so they carry the same tagged bytes as the wire encoding.
   */
  public static final Parcelable.Creator<GetUserEquipmentResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final UserBeautyMode DEFAULT_USER_BEAUTY_MODE = UserBeautyMode.UserBeautyModeUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserBeautyMode#ADAPTER"
  )
  public final UserBeautyMode user_beauty_mode;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.UserMicrophoneState#ADAPTER"
  )
  public final UserMicrophoneState user_microphone_state;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.UserCameraState#ADAPTER"
  )
  public final UserCameraState user_camera_state;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.RtcRoomToPush#ADAPTER"
  )
  public final RtcRoomToPush rtc_room_to_push;

  public GetUserEquipmentResponse(UserBeautyMode user_beauty_mode, UserMicrophoneState user_microphone_state, UserCameraState user_camera_state, RtcRoomToPush rtc_room_to_push) {
    this(user_beauty_mode, user_microphone_state, user_camera_state, rtc_room_to_push, ByteString.EMPTY);
  }

  /**
   * All four values are stored as given, and any of them may be null. A null field is skipped when
   * encoding and printing, and it equals only another null.
   */
  public GetUserEquipmentResponse(UserBeautyMode user_beauty_mode, UserMicrophoneState user_microphone_state, UserCameraState user_camera_state, RtcRoomToPush rtc_room_to_push, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_beauty_mode = user_beauty_mode;
    this.user_microphone_state = user_microphone_state;
    this.user_camera_state = user_camera_state;
    this.rtc_room_to_push = rtc_room_to_push;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_beauty_mode = user_beauty_mode;
    builder.user_microphone_state = user_microphone_state;
    builder.user_camera_state = user_camera_state;
    builder.rtc_room_to_push = rtc_room_to_push;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserEquipmentResponse)) return false;
    GetUserEquipmentResponse o = (GetUserEquipmentResponse) other;
    // Unknown bytes are compared before the four fields, so an otherwise identical response with
    // extra unknown tags is unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_beauty_mode, o.user_beauty_mode)
        && Internal.equals(user_microphone_state, o.user_microphone_state)
        && Internal.equals(user_camera_state, o.user_camera_state)
        && Internal.equals(rtc_room_to_push, o.rtc_room_to_push);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not computed yet. The fold starts from the unknown bytes' hash and applies
    // result * 37 + field hash four times in tag order, with 0 for each null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_beauty_mode != null ? user_beauty_mode.hashCode() : 0);
      result = result * 37 + (user_microphone_state != null ? user_microphone_state.hashCode() : 0);
      result = result * 37 + (user_camera_state != null ? user_camera_state.hashCode() : 0);
      result = result * 37 + (rtc_room_to_push != null ? rtc_room_to_push.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_beauty_mode != null) builder.append(", user_beauty_mode=").append(user_beauty_mode);
    if (user_microphone_state != null) builder.append(", user_microphone_state=").append(user_microphone_state);
    if (user_camera_state != null) builder.append(", user_camera_state=").append(user_camera_state);
    if (rtc_room_to_push != null) builder.append(", rtc_room_to_push=").append(rtc_room_to_push);
    // Only non-null fields appear. For example, a response with just the default beauty mode set
    // prints as GetUserEquipmentResponse{user_beauty_mode=UserBeautyModeUnknown}.
    return builder.replace(0, 2, "GetUserEquipmentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserEquipmentResponse, Builder> {
    public UserBeautyMode user_beauty_mode;

    public UserMicrophoneState user_microphone_state;

    public UserCameraState user_camera_state;

    public RtcRoomToPush rtc_room_to_push;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Only the beauty mode gets a default. The microphone state, camera state and RTC room stay
      // null when their tags are absent, so readers of a decoded response must check them for
      // null.
      user_beauty_mode = DEFAULT_USER_BEAUTY_MODE;
    }

    public Builder user_beauty_mode(UserBeautyMode user_beauty_mode) {
      this.user_beauty_mode = user_beauty_mode;
      return this;
    }

    public Builder user_microphone_state(UserMicrophoneState user_microphone_state) {
      this.user_microphone_state = user_microphone_state;
      return this;
    }

    public Builder user_camera_state(UserCameraState user_camera_state) {
      this.user_camera_state = user_camera_state;
      return this;
    }

    public Builder rtc_room_to_push(RtcRoomToPush rtc_room_to_push) {
      this.rtc_room_to_push = rtc_room_to_push;
      return this;
    }

    @Override
    public GetUserEquipmentResponse build() {
      // All four fields are passed through as they stand, including nulls, together with the
      // unknown bytes gathered by the builder.
      return new GetUserEquipmentResponse(user_beauty_mode, user_microphone_state, user_camera_state, rtc_room_to_push, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserEquipmentResponse extends ProtoAdapter<GetUserEquipmentResponse> {
    public ProtoAdapter_GetUserEquipmentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserEquipmentResponse.class);
    }

    @Override
    public int encodedSize(GetUserEquipmentResponse value) {
      // Each nested adapter reports the size of its tagged field, and a null field adds 0. Because
      // the beauty mode starts non-null, a fresh builder's response already has a non-zero size
      // from tag 1. The total must match what encode writes.
      return UserBeautyMode.ADAPTER.encodedSizeWithTag(1, value.user_beauty_mode)
          + UserMicrophoneState.ADAPTER.encodedSizeWithTag(2, value.user_microphone_state)
          + UserCameraState.ADAPTER.encodedSizeWithTag(3, value.user_camera_state)
          + RtcRoomToPush.ADAPTER.encodedSizeWithTag(4, value.rtc_room_to_push)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserEquipmentResponse value) throws IOException {
      // The fields are written in tag order from 1 to 4, and then the unknown bytes. A null field
      // writes nothing.
      UserBeautyMode.ADAPTER.encodeWithTag(writer, 1, value.user_beauty_mode);
      UserMicrophoneState.ADAPTER.encodeWithTag(writer, 2, value.user_microphone_state);
      UserCameraState.ADAPTER.encodeWithTag(writer, 3, value.user_camera_state);
      RtcRoomToPush.ADAPTER.encodeWithTag(writer, 4, value.rtc_room_to_push);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserEquipmentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags are handled as they arrive. If a tag repeats, the setter keeps the last value. The
      // loop ends when nextTag returns -1, and then the token closes the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.user_beauty_mode(UserBeautyMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A beauty-mode number the enum does not list leaves user_beauty_mode at its
              // default. The number is stored as a varint unknown field under tag 1, so it is kept
              // rather than lost.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Unlike tag 1, tags 2 to 4 have no catch, so any exception their adapters throw ends
          // decoding of the whole response.
          case 2: builder.user_microphone_state(UserMicrophoneState.ADAPTER.decode(reader)); break;
          case 3: builder.user_camera_state(UserCameraState.ADAPTER.decode(reader)); break;
          case 4: builder.rtc_room_to_push(RtcRoomToPush.ADAPTER.decode(reader)); break;
          default: {
            // Tags above 4, or any other unlisted tag, are buffered by the reader and come back as
            // unknown bytes after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      // This merges the bytes the reader buffered with any unknown beauty-mode number already
      // added during the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserEquipmentResponse redact(GetUserEquipmentResponse value) {
      // No field is marked redacted, so all four values are kept and only the unknown bytes are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
