/*
 * Holds one user's state as an immutable protobuf message on the Wire runtime: a sequence number,
 * room and user identifiers, four nested state values and two mode enums. Instances come from the
 * constructors or from Builder, which fills in defaults first. ProtoAdapter_UserState turns
 * messages into bytes and back, and it decodes into a Builder, so fields absent from the input
 * keep the builder defaults. Unknown fields are carried through copies, equality, hashing and
 * encoding, and redact is the one shown path that drops them.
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

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserDarkStatus;
import edu.drariza.common.UserHandUpAttr;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.common.UserStreamMode;

import java.io.IOException;

public final class UserState extends AndroidMessage<UserState, UserState.Builder> {
  /**
   * This must stay declared before CREATOR, because static fields initialise in order and
   * newCreator reads ADAPTER.
   */
  public static final ProtoAdapter<UserState> ADAPTER = new ProtoAdapter_UserState();

  /**
   * Parcels the message through its protobuf encoding via ADAPTER, so the fields and unknown
   * fields it carries match what the adapter writes.
   */
  public static final Parcelable.Creator<UserState> CREATOR = newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are applied by the Builder, not by the constructors. The four state fields from
   * edu.drariza.common have no default and stay null unless set.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_USER_ID = "";

  public static final UserStreamMode DEFAULT_USER_STREAM_MODE = UserStreamMode.UserStreamModeUnknown;

  public static final UserWindowMode DEFAULT_USER_WINDOW_MODE = UserWindowMode.UserWindowModeUnknown;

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
      adapter = "edu.drariza.user.UserCameraState#ADAPTER"
  )
  public final UserCameraState user_camera_state;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.user.UserMicrophoneState#ADAPTER"
  )
  public final UserMicrophoneState user_micro_state;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.user.UserDarkStatus#ADAPTER"
  )
  public final UserDarkStatus user_dark_status;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.user.UserHandUpAttr#ADAPTER"
  )
  public final UserHandUpAttr user_hand_up_attr;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.user.UserStreamMode#ADAPTER"
  )
  public final UserStreamMode user_stream_mode;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.user.UserWindowMode#ADAPTER"
  )
  public final UserWindowMode user_window_mode;

  /**
   * Builds a message with no unknown fields. Arguments are stored exactly as given, and null is
   * kept as null, because only Builder applies defaults.
   */
  public UserState(Long seq_id, String room_id, String user_id,
      UserCameraState user_camera_state, UserMicrophoneState user_micro_state,
      UserDarkStatus user_dark_status, UserHandUpAttr user_hand_up_attr,
      UserStreamMode user_stream_mode, UserWindowMode user_window_mode) {
    this(seq_id, room_id, user_id, user_camera_state, user_micro_state, user_dark_status, user_hand_up_attr, user_stream_mode, user_window_mode, ByteString.EMPTY);
  }

  /**
   * Each field may be null. A null field is left out of encoding and toString, and is compared and
   * hashed as null.
   */
  public UserState(Long seq_id, String room_id, String user_id,
      UserCameraState user_camera_state, UserMicrophoneState user_micro_state,
      UserDarkStatus user_dark_status, UserHandUpAttr user_hand_up_attr,
      UserStreamMode user_stream_mode, UserWindowMode user_window_mode, ByteString unknownFields) {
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
  }

  /**
   * Copies every field as it is, including nulls, so these values replace the defaults set by the
   * Builder constructor. The unknown fields are copied too, so a rebuilt copy encodes the same
   * bytes unless a setter changes something.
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserState)) return false;
    UserState o = (UserState) other;
    // Unknown fields take part in equality, so two messages with the same known fields are unequal
    // if they carry different unknown data. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_camera_state, o.user_camera_state)
        && Internal.equals(user_micro_state, o.user_micro_state)
        && Internal.equals(user_dark_status, o.user_dark_status)
        && Internal.equals(user_hand_up_attr, o.user_hand_up_attr)
        && Internal.equals(user_stream_mode, o.user_stream_mode)
        && Internal.equals(user_window_mode, o.user_window_mode);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it is not yet computed. A
    // message whose hash really is 0 recomputes it on each call, which gives the same answer
    // because the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds each field in with a factor of 37, and null adds 0. For example, a running value h
      // with seq_id 5 becomes h*37+5.
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_camera_state != null ? user_camera_state.hashCode() : 0);
      result = result * 37 + (user_micro_state != null ? user_micro_state.hashCode() : 0);
      result = result * 37 + (user_dark_status != null ? user_dark_status.hashCode() : 0);
      result = result * 37 + (user_hand_up_attr != null ? user_hand_up_attr.hashCode() : 0);
      result = result * 37 + (user_stream_mode != null ? user_stream_mode.hashCode() : 0);
      result = result * 37 + (user_window_mode != null ? user_window_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, each with a leading ", " separator; unknown fields are never
    // printed.
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_camera_state != null) builder.append(", user_camera_state=").append(user_camera_state);
    if (user_micro_state != null) builder.append(", user_micro_state=").append(user_micro_state);
    if (user_dark_status != null) builder.append(", user_dark_status=").append(user_dark_status);
    if (user_hand_up_attr != null) builder.append(", user_hand_up_attr=").append(user_hand_up_attr);
    if (user_stream_mode != null) builder.append(", user_stream_mode=").append(user_stream_mode);
    if (user_window_mode != null) builder.append(", user_window_mode=").append(user_window_mode);
    // The range 0 to 2 covers the ", " in front of the first printed field, which is given to
    // DisplayUtils.replace along with the class prefix and closing brace.
    return DisplayUtils.replace(builder, 0, 2, "UserState{", '}');
  }

  /**
   * Mutable staging area that is not shared between threads by design. Its public fields can be
   * set directly or through the chained setters, and build() copies them into a new immutable
   * UserState.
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

    /**
     * Camera, microphone, dark status and hand-up start as null here, so a built message omits
     * them unless they are set.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
      room_id = DEFAULT_ROOM_ID;
      user_id = DEFAULT_USER_ID;
      user_stream_mode = DEFAULT_USER_STREAM_MODE;
      user_window_mode = DEFAULT_USER_WINDOW_MODE;
    }

    /**
     * Each setter overwrites the field and accepts null. Decoding calls them once per occurrence,
     * so a tag repeated in the input keeps its last value.
     */
    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder user_camera_state(UserCameraState user_camera_state) {
      this.user_camera_state = user_camera_state;
      return this;
    }

    public Builder user_micro_state(UserMicrophoneState user_micro_state) {
      this.user_micro_state = user_micro_state;
      return this;
    }

    public Builder user_dark_status(UserDarkStatus user_dark_status) {
      this.user_dark_status = user_dark_status;
      return this;
    }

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

    @Override
    public UserState build() {
      // Snapshots the unknown fields added so far. Later changes to the builder do not affect a
      // message that has already been built.
      return new UserState(seq_id, room_id, user_id, user_camera_state, user_micro_state, user_dark_status, user_hand_up_attr, user_stream_mode, user_window_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserState extends ProtoAdapter<UserState> {
    public ProtoAdapter_UserState() {
      // Length-delimited encoding, as used for any embedded message.
      super(FieldEncoding.LENGTH_DELIMITED, UserState.class);
    }

    @Override
    public int encodedSize(UserState value) {
      // This must add up exactly the bytes that encode() writes, with the same tags and the
      // unknown fields. A null field contributes 0 bytes here and writes nothing in encode.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_id)
          + UserCameraState.ADAPTER.encodedSizeWithTag(4, value.user_camera_state)
          + UserMicrophoneState.ADAPTER.encodedSizeWithTag(5, value.user_micro_state)
          + UserDarkStatus.ADAPTER.encodedSizeWithTag(6, value.user_dark_status)
          + UserHandUpAttr.ADAPTER.encodedSizeWithTag(7, value.user_hand_up_attr)
          + UserStreamMode.ADAPTER.encodedSizeWithTag(8, value.user_stream_mode)
          + UserWindowMode.ADAPTER.encodedSizeWithTag(9, value.user_window_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserState value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_id);
      UserCameraState.ADAPTER.encodeWithTag(writer, 4, value.user_camera_state);
      UserMicrophoneState.ADAPTER.encodeWithTag(writer, 5, value.user_micro_state);
      UserDarkStatus.ADAPTER.encodeWithTag(writer, 6, value.user_dark_status);
      UserHandUpAttr.ADAPTER.encodeWithTag(writer, 7, value.user_hand_up_attr);
      UserStreamMode.ADAPTER.encodeWithTag(writer, 8, value.user_stream_mode);
      UserWindowMode.ADAPTER.encodeWithTag(writer, 9, value.user_window_mode);
      // Unknown fields are appended raw after the known tags, so fields kept from decoding survive
      // re-encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserState decode(ProtoReader reader) throws IOException {
      // Starts from the defaults, so a decoded message with no tag 1 has seq_id 0 rather than
      // null, unlike one made with the constructor.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag returns -1 at the end of this message's bytes. Tags may arrive in
      // any order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.user_camera_state(UserCameraState.ADAPTER.decode(reader)); break;
          case 5: builder.user_micro_state(UserMicrophoneState.ADAPTER.decode(reader)); break;
          case 6: builder.user_dark_status(UserDarkStatus.ADAPTER.decode(reader)); break;
          case 7: builder.user_hand_up_attr(UserHandUpAttr.ADAPTER.decode(reader)); break;
          // Enum numbers outside the known constants make the adapter throw. The raw number is
          // then stored as an unknown VARINT field under the same tag, and the builder keeps its
          // default mode. For example, window mode 3 on tag 9 leaves user_window_mode as
          // UserWindowModeUnknown and keeps the entry for tag 9 with value 3 for re-encoding.
          case 8: {
            try {
              builder.user_stream_mode(UserStreamMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: {
            try {
              builder.user_window_mode(UserWindowMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are read so the reader moves past them, and they are recorded for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop and with the token from beginMessage, which closes this nested
      // message and returns its collected unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserState redact(UserState value) {
      // The four nested state values are replaced by their own redacted forms. Ids, seq_id and
      // both modes are copied unchanged, and unknown fields are removed.
      Builder builder = value.newBuilder();
      if (builder.user_camera_state != null) builder.user_camera_state = UserCameraState.ADAPTER.redact(builder.user_camera_state);
      if (builder.user_micro_state != null) builder.user_micro_state = UserMicrophoneState.ADAPTER.redact(builder.user_micro_state);
      if (builder.user_dark_status != null) builder.user_dark_status = UserDarkStatus.ADAPTER.redact(builder.user_dark_status);
      if (builder.user_hand_up_attr != null) builder.user_hand_up_attr = UserHandUpAttr.ADAPTER.redact(builder.user_hand_up_attr);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
