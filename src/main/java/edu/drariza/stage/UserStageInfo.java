/*
 * Describes one user's stage entry as a Wire protobuf message with ten tagged fields, from user id
 * and seat serial number to stage status, device states, hand-up attribute and online flag.
 * Encoding walks tags 1 through 10 in order and then appends unknown fields, and encodedSize sums
 * the same pieces. Decoding starts from a Builder preloaded with defaults for seven fields,
 * overwrites whatever tags arrive, and sets aside unrecognized tags and unrecognized status
 * numbers as unknown fields. The two pull flags are the only fields that are not final, while
 * equals and hashCode read every field.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserHandUpAttr;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.common.UserStageStatus;

import java.io.IOException;

import okio.ByteString;

/**
 * A student's seat on the stage, their stage status, name, camera and microphone state, hand-up state, whether they are online, and which of their streams are pulled. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UserStageInfo extends AndroidMessage<UserStageInfo, UserStageInfo.Builder> {
  /**
   * Declared before CREATOR, which is built from it during class initialization.
   */
  public static final ProtoAdapter<UserStageInfo> ADAPTER = new ProtoAdapter_UserStageInfo();

  public static final Parcelable.Creator<UserStageInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  /**
   * These boxed defaults are what the Builder preloads; video_state, audio_state and hand_up_attr
   * have none.
   */
  public static final Boolean DEFAULT_STUDENT_PULL_AUDIO = false;

  public static final Boolean DEFAULT_STUDENT_PULL_VIDEO = false;

  public static final Integer DEFAULT_SERIAL_NUMBER = 0;

  public static final UserStageStatus DEFAULT_STATUS = UserStageStatus.UserStageStatusUnknown;

  public static final String DEFAULT_USER_NAME = "";

  public static final Boolean DEFAULT_IS_ONLINE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * Not final: a stage pull strategy may narrow which streams are pulled (RotateStageManager writes the result back).
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean student_pull_audio;

  /**
   * Like student_pull_audio it is not final, so it can be reassigned after construction, and
   * encode writes whatever value it holds at that time.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean student_pull_video;

  /**
   * INT32 is a plain varint: 7 needs one byte after the one-byte key, but any negative value is
   * sign-extended to ten bytes.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer serial_number;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.UserStageStatus#ADAPTER"
  )
  public final UserStageStatus status;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.UserCameraState#ADAPTER"
  )
  public final UserCameraState video_state;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.common.UserMicrophoneState#ADAPTER"
  )
  public final UserMicrophoneState audio_state;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.common.UserHandUpAttr#ADAPTER"
  )
  public final UserHandUpAttr hand_up_attr;

  /**
   * Tag 10 still fits a one-byte key, (10 << 3) | 0 = 80, so a non-null flag encodes in 2 bytes,
   * false included.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_online;

  public UserStageInfo(String user_id, Boolean student_pull_audio, Boolean student_pull_video, Integer serial_number, UserStageStatus status, String user_name, UserCameraState video_state, UserMicrophoneState audio_state, UserHandUpAttr hand_up_attr, Boolean is_online) {
    this(user_id, student_pull_audio, student_pull_video, serial_number, status, user_name, video_state, audio_state, hand_up_attr, is_online, ByteString.EMPTY);
  }

  /**
   * No argument is checked or defaulted here, so nulls stay null and are later skipped by encode
   * and toString.
   */
  public UserStageInfo(String user_id, Boolean student_pull_audio, Boolean student_pull_video, Integer serial_number, UserStageStatus status, String user_name, UserCameraState video_state, UserMicrophoneState audio_state, UserHandUpAttr hand_up_attr, Boolean is_online, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.student_pull_audio = student_pull_audio;
    this.student_pull_video = student_pull_video;
    this.serial_number = serial_number;
    this.status = status;
    this.user_name = user_name;
    this.video_state = video_state;
    this.audio_state = audio_state;
    this.hand_up_attr = hand_up_attr;
    this.is_online = is_online;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field, including the three without builder defaults, so a null there stays null
    // on rebuild.
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.student_pull_audio = student_pull_audio;
    builder.student_pull_video = student_pull_video;
    builder.serial_number = serial_number;
    builder.status = status;
    builder.user_name = user_name;
    builder.video_state = video_state;
    builder.audio_state = audio_state;
    builder.hand_up_attr = hand_up_attr;
    builder.is_online = is_online;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserStageInfo)) return false;
    UserStageInfo o = (UserStageInfo) other;
    // Unknown fields are compared first; the ten field checks then run in declaration order and
    // stop at the first mismatch.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(student_pull_audio, o.student_pull_audio)
        && Internal.equals(student_pull_video, o.student_pull_video)
        && Internal.equals(serial_number, o.serial_number)
        && Internal.equals(status, o.status)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(video_state, o.video_state)
        && Internal.equals(audio_state, o.audio_state)
        && Internal.equals(hand_up_attr, o.hand_up_attr)
        && Internal.equals(is_online, o.is_online);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The cache lives in the inherited hashCode field and is filled on a call that finds it 0;
      // each field then folds in as result * 37 + its hash, with null adding 0.
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (student_pull_audio != null ? student_pull_audio.hashCode() : 0);
      result = result * 37 + (student_pull_video != null ? student_pull_video.hashCode() : 0);
      result = result * 37 + (serial_number != null ? serial_number.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (video_state != null ? video_state.hashCode() : 0);
      result = result * 37 + (audio_state != null ? audio_state.hashCode() : 0);
      result = result * 37 + (hand_up_attr != null ? hand_up_attr.hashCode() : 0);
      result = result * 37 + (is_online != null ? is_online.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (student_pull_audio != null) builder.append(", student_pull_audio=").append(student_pull_audio);
    if (student_pull_video != null) builder.append(", student_pull_video=").append(student_pull_video);
    if (serial_number != null) builder.append(", serial_number=").append(serial_number);
    if (status != null) builder.append(", status=").append(status);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (video_state != null) builder.append(", video_state=").append(video_state);
    if (audio_state != null) builder.append(", audio_state=").append(audio_state);
    if (hand_up_attr != null) builder.append(", hand_up_attr=").append(hand_up_attr);
    if (is_online != null) builder.append(", is_online=").append(is_online);
    // replace turns the leading ", " of the first entry into the prefix, so ", user_id=s1,
    // is_online=true" becomes UserStageInfo{user_id=s1, is_online=true}; all-null fields print as
    // UserStageInfo{}.
    return builder.replace(0, 2, "UserStageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserStageInfo, Builder> {
    public String user_id;

    public Boolean student_pull_audio;

    public Boolean student_pull_video;

    public Integer serial_number;

    public UserStageStatus status;

    public String user_name;

    public UserCameraState video_state;

    public UserMicrophoneState audio_state;

    public UserHandUpAttr hand_up_attr;

    public Boolean is_online;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // video_state, audio_state and hand_up_attr get no default here, so a decoded message
      // lacking tags 7, 8 or 9 leaves them null.
      user_id = DEFAULT_USER_ID;
      student_pull_audio = DEFAULT_STUDENT_PULL_AUDIO;
      student_pull_video = DEFAULT_STUDENT_PULL_VIDEO;
      serial_number = DEFAULT_SERIAL_NUMBER;
      status = DEFAULT_STATUS;
      user_name = DEFAULT_USER_NAME;
      is_online = DEFAULT_IS_ONLINE;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder student_pull_audio(Boolean student_pull_audio) {
      this.student_pull_audio = student_pull_audio;
      return this;
    }

    public Builder student_pull_video(Boolean student_pull_video) {
      this.student_pull_video = student_pull_video;
      return this;
    }

    public Builder serial_number(Integer serial_number) {
      this.serial_number = serial_number;
      return this;
    }

    public Builder status(UserStageStatus status) {
      this.status = status;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    public Builder video_state(UserCameraState video_state) {
      this.video_state = video_state;
      return this;
    }

    public Builder audio_state(UserMicrophoneState audio_state) {
      this.audio_state = audio_state;
      return this;
    }

    public Builder hand_up_attr(UserHandUpAttr hand_up_attr) {
      this.hand_up_attr = hand_up_attr;
      return this;
    }

    public Builder is_online(Boolean is_online) {
      this.is_online = is_online;
      return this;
    }

    @Override
    public UserStageInfo build() {
      // Passes the gathered unknown fields along, so newBuilder().build() reproduces an equal
      // instance.
      return new UserStageInfo(user_id, student_pull_audio, student_pull_video, serial_number, status, user_name, video_state, audio_state, hand_up_attr, is_online, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserStageInfo extends ProtoAdapter<UserStageInfo> {
    public ProtoAdapter_UserStageInfo() {
      // LENGTH_DELIMITED tells enclosing messages to frame this one with a length prefix taken
      // from encodedSize.
      super(FieldEncoding.LENGTH_DELIMITED, UserStageInfo.class);
    }

    @Override
    public int encodedSize(UserStageInfo value) {
      // Worked sizes for non-null values: user_id "s1" is 4 bytes, each BOOL 2, serial_number 3 is
      // 2; null fields add 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.student_pull_audio)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.student_pull_video)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.serial_number)
          + UserStageStatus.ADAPTER.encodedSizeWithTag(5, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.user_name)
          + UserCameraState.ADAPTER.encodedSizeWithTag(7, value.video_state)
          + UserMicrophoneState.ADAPTER.encodedSizeWithTag(8, value.audio_state)
          + UserHandUpAttr.ADAPTER.encodedSizeWithTag(9, value.hand_up_attr)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_online)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserStageInfo value) throws IOException {
      // Writes in ascending tag order, matching encodedSize term for term; unknown fields go last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.student_pull_audio);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.student_pull_video);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.serial_number);
      // status is written by its enum adapter as a varint under tag 5.
      UserStageStatus.ADAPTER.encodeWithTag(writer, 5, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.user_name);
      UserCameraState.ADAPTER.encodeWithTag(writer, 7, value.video_state);
      UserMicrophoneState.ADAPTER.encodeWithTag(writer, 8, value.audio_state);
      UserHandUpAttr.ADAPTER.encodeWithTag(writer, 9, value.hand_up_attr);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_online);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserStageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag seen twice simply overwrites the earlier value through its setter, so the last
      // occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Wire's BOOL adapter accepts only the varints 0 and 1 and throws IOException on any
          // other value.
          case 2: builder.student_pull_audio(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.student_pull_video(ProtoAdapter.BOOL.decode(reader)); break;
          // serial_number keeps the int32 value; a ten-byte negative encoding decodes back to the
          // same negative number.
          case 4: builder.serial_number(ProtoAdapter.INT32.decode(reader)); break;
          case 5: {
            // A status number that UserStageStatus does not define lands in the catch, which keeps
            // it as a tag 5 varint unknown field and leaves status at UserStageStatusUnknown.
            try {
              builder.status(UserStageStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          // Tags 7 to 9 go straight to their own adapters with no catch around them, unlike tag 5.
          case 7: builder.video_state(UserCameraState.ADAPTER.decode(reader)); break;
          case 8: builder.audio_state(UserMicrophoneState.ADAPTER.decode(reader)); break;
          case 9: builder.hand_up_attr(UserHandUpAttr.ADAPTER.decode(reader)); break;
          case 10: builder.is_online(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown tags from the default branch join any unrecognized status numbers already added,
      // so encode can write them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserStageInfo redact(UserStageInfo value) {
      // All ten declared fields are copied unchanged; only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
