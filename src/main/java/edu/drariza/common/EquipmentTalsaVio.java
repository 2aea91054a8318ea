/*
 * Bundles twelve settings (five fields decoded as enums, two booleans and five nested values each
 * read through its own type's ADAPTER) and converts them to and from protobuf bytes. Decoding
 * starts from a Builder that presets the seven enum and boolean fields to their DEFAULT_ values
 * but leaves the five nested ones null, then overwrites whichever tags appear; unknown tags and
 * unrecognized enum numbers are kept as bytes so encoding writes them back. newBuilder copies an
 * instance for edits, and redact passes each non-null nested value through its own adapter's
 * redact before dropping unknown bytes.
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
 * The equipment field of the room state: the room's audio/video settings and the teacher's devices (camera, microphone, high camera, screen share, local media), the video mode and the push of the teacher's dual stream.
 */
public final class EquipmentTalsaVio extends AndroidMessage<EquipmentTalsaVio, EquipmentTalsaVio.Builder> {
  /**
   * Shared by this class and by any parent that embeds it; constructors pass it to the base class.
   */
  public static final ProtoAdapter<EquipmentTalsaVio> ADAPTER = new ProtoAdapter_EquipmentTalsaVio();

  public static final Parcelable.Creator<EquipmentTalsaVio> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final SettingStatus DEFAULT_AUDIO_STATUS = SettingStatus.SettingStatusUnknown;

  public static final SettingStatus DEFAULT_VIDEO_STATUS = SettingStatus.SettingStatusUnknown;

  public static final StreamMode DEFAULT_STREAM_MODE = StreamMode.StreamModeUnknown;

  public static final TeacherState DEFAULT_TEACHER_STATE = TeacherState.TeacherStateUnknown;

  public static final UserVideoMode DEFAULT_VIDEO_MODE = UserVideoMode.UserVideoModeUnknown;

  /**
   * With these defaults, a decoded message lacking tag 10 or 11 reports false, while one made
   * through the constructor may hold null.
   */
  public static final Boolean DEFAULT_TEACHER_PUSH_DUAL = false;

  public static final Boolean DEFAULT_GLOBAL_ENABLE_PUSH_AUDIO = false;

  /**
   * Decoded inside a try; an unknown number leaves the default here and is stored as an unknown
   * varint under tag 1.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus audio_status;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus video_status;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.StreamMode#ADAPTER"
  )
  public final StreamMode stream_mode;

  /**
   * Has no DEFAULT_ constant, so it stays null when tag 4 is absent; the same holds for tags 5, 8,
   * 9 and 12.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.UserCameraState#ADAPTER"
  )
  public final UserCameraState teacher_camera_state;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.UserMicrophoneState#ADAPTER"
  )
  public final UserMicrophoneState teacher_microphone_state;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.TeacherState#ADAPTER"
  )
  public final TeacherState teacher_state;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.UserVideoMode#ADAPTER"
  )
  public final UserVideoMode video_mode;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.common.HighCameraState#ADAPTER"
  )
  public final HighCameraState high_camera_state;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.common.ScreenShareState#ADAPTER"
  )
  public final ScreenShareState screen_share_state;

  /**
   * Boxed, so null (never set) stays distinct from false.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean teacher_push_dual;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean global_enable_push_audio;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.common.LocalMediaState#ADAPTER"
  )
  public final LocalMediaState local_media_state;

  /**
   * Adds no unknown bytes and applies no defaults, so passed nulls are kept and left out when
   * encoded.
   */
  public EquipmentTalsaVio(SettingStatus audio_status, SettingStatus video_status, StreamMode stream_mode, UserCameraState teacher_camera_state, UserMicrophoneState teacher_microphone_state, TeacherState teacher_state, UserVideoMode video_mode, HighCameraState high_camera_state, ScreenShareState screen_share_state, Boolean teacher_push_dual, Boolean global_enable_push_audio, LocalMediaState local_media_state) {
    this(audio_status, video_status, stream_mode, teacher_camera_state, teacher_microphone_state, teacher_state, video_mode, high_camera_state, screen_share_state, teacher_push_dual, global_enable_push_audio, local_media_state, ByteString.EMPTY);
  }

  public EquipmentTalsaVio(SettingStatus audio_status, SettingStatus video_status, StreamMode stream_mode, UserCameraState teacher_camera_state, UserMicrophoneState teacher_microphone_state, TeacherState teacher_state, UserVideoMode video_mode, HighCameraState high_camera_state, ScreenShareState screen_share_state, Boolean teacher_push_dual, Boolean global_enable_push_audio, LocalMediaState local_media_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.audio_status = audio_status;
    this.video_status = video_status;
    this.stream_mode = stream_mode;
    this.teacher_camera_state = teacher_camera_state;
    this.teacher_microphone_state = teacher_microphone_state;
    this.teacher_state = teacher_state;
    this.video_mode = video_mode;
    this.high_camera_state = high_camera_state;
    this.screen_share_state = screen_share_state;
    this.teacher_push_dual = teacher_push_dual;
    this.global_enable_push_audio = global_enable_push_audio;
    this.local_media_state = local_media_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.audio_status = audio_status;
    builder.video_status = video_status;
    builder.stream_mode = stream_mode;
    builder.teacher_camera_state = teacher_camera_state;
    builder.teacher_microphone_state = teacher_microphone_state;
    builder.teacher_state = teacher_state;
    builder.video_mode = video_mode;
    builder.high_camera_state = high_camera_state;
    builder.screen_share_state = screen_share_state;
    builder.teacher_push_dual = teacher_push_dual;
    builder.global_enable_push_audio = global_enable_push_audio;
    builder.local_media_state = local_media_state;
    // Carries over the unknown bytes too, so a message rebuilt from this builder still re-encodes
    // unrecognized fields.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EquipmentTalsaVio)) return false;
    EquipmentTalsaVio o = (EquipmentTalsaVio) other;
    // Compares the unknown bytes first, then all twelve fields with null-tolerant equality, where
    // a null field equals only another null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(audio_status, o.audio_status)
        && Internal.equals(video_status, o.video_status)
        && Internal.equals(stream_mode, o.stream_mode)
        && Internal.equals(teacher_camera_state, o.teacher_camera_state)
        && Internal.equals(teacher_microphone_state, o.teacher_microphone_state)
        && Internal.equals(teacher_state, o.teacher_state)
        && Internal.equals(video_mode, o.video_mode)
        && Internal.equals(high_camera_state, o.high_camera_state)
        && Internal.equals(screen_share_state, o.screen_share_state)
        && Internal.equals(teacher_push_dual, o.teacher_push_dual)
        && Internal.equals(global_enable_push_audio, o.global_enable_push_audio)
        && Internal.equals(local_media_state, o.local_media_state);
  }

  @Override
  public int hashCode() {
    // Twelve rounds of result*37 plus a field hash on top of the unknown-byte hash, wrapping on
    // overflow; a null field adds 0. The cache keeps 0 as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (audio_status != null ? audio_status.hashCode() : 0);
      result = result * 37 + (video_status != null ? video_status.hashCode() : 0);
      result = result * 37 + (stream_mode != null ? stream_mode.hashCode() : 0);
      result = result * 37 + (teacher_camera_state != null ? teacher_camera_state.hashCode() : 0);
      result = result * 37 + (teacher_microphone_state != null ? teacher_microphone_state.hashCode() : 0);
      result = result * 37 + (teacher_state != null ? teacher_state.hashCode() : 0);
      result = result * 37 + (video_mode != null ? video_mode.hashCode() : 0);
      result = result * 37 + (high_camera_state != null ? high_camera_state.hashCode() : 0);
      result = result * 37 + (screen_share_state != null ? screen_share_state.hashCode() : 0);
      result = result * 37 + (teacher_push_dual != null ? teacher_push_dual.hashCode() : 0);
      result = result * 37 + (global_enable_push_audio != null ? global_enable_push_audio.hashCode() : 0);
      result = result * 37 + (local_media_state != null ? local_media_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (audio_status != null) builder.append(", audio_status=").append(audio_status);
    if (video_status != null) builder.append(", video_status=").append(video_status);
    if (stream_mode != null) builder.append(", stream_mode=").append(stream_mode);
    if (teacher_camera_state != null) builder.append(", teacher_camera_state=").append(teacher_camera_state);
    if (teacher_microphone_state != null) builder.append(", teacher_microphone_state=").append(teacher_microphone_state);
    if (teacher_state != null) builder.append(", teacher_state=").append(teacher_state);
    if (video_mode != null) builder.append(", video_mode=").append(video_mode);
    if (high_camera_state != null) builder.append(", high_camera_state=").append(high_camera_state);
    if (screen_share_state != null) builder.append(", screen_share_state=").append(screen_share_state);
    if (teacher_push_dual != null) builder.append(", teacher_push_dual=").append(teacher_push_dual);
    if (global_enable_push_audio != null) builder.append(", global_enable_push_audio=").append(global_enable_push_audio);
    if (local_media_state != null) builder.append(", local_media_state=").append(local_media_state);
    // Null fields are left out, so with only teacher_push_dual set to true the result is
    // EquipmentTalsaVio{teacher_push_dual=true}.
    return builder.replace(0, 2, "EquipmentTalsaVio{").append('}').toString();
  }

  /**
   * Mutable staging area used by decode and newBuilder; fields are public and each setter returns
   * this for chaining.
   */
  public static final class Builder extends Message.Builder<EquipmentTalsaVio, Builder> {
    public SettingStatus audio_status;

    public SettingStatus video_status;

    public StreamMode stream_mode;

    public UserCameraState teacher_camera_state;

    public UserMicrophoneState teacher_microphone_state;

    public TeacherState teacher_state;

    public UserVideoMode video_mode;

    public HighCameraState high_camera_state;

    public ScreenShareState screen_share_state;

    public Boolean teacher_push_dual;

    public Boolean global_enable_push_audio;

    public LocalMediaState local_media_state;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      audio_status = DEFAULT_AUDIO_STATUS;
      video_status = DEFAULT_VIDEO_STATUS;
      stream_mode = DEFAULT_STREAM_MODE;
      teacher_state = DEFAULT_TEACHER_STATE;
      video_mode = DEFAULT_VIDEO_MODE;
      teacher_push_dual = DEFAULT_TEACHER_PUSH_DUAL;
      // Nothing presets the five nested fields, so a decode without tags 4, 5, 8, 9 or 12 leaves
      // them null and callers must null-check them.
      global_enable_push_audio = DEFAULT_GLOBAL_ENABLE_PUSH_AUDIO;
    }

    public Builder audio_status(SettingStatus audio_status) {
      this.audio_status = audio_status;
      return this;
    }

    public Builder video_status(SettingStatus video_status) {
      this.video_status = video_status;
      return this;
    }

    public Builder stream_mode(StreamMode stream_mode) {
      this.stream_mode = stream_mode;
      return this;
    }

    /**
     * Accepts null, which removes tag 4 from the encoding.
     */
    public Builder teacher_camera_state(UserCameraState teacher_camera_state) {
      this.teacher_camera_state = teacher_camera_state;
      return this;
    }

    public Builder teacher_microphone_state(UserMicrophoneState teacher_microphone_state) {
      this.teacher_microphone_state = teacher_microphone_state;
      return this;
    }

    public Builder teacher_state(TeacherState teacher_state) {
      this.teacher_state = teacher_state;
      return this;
    }

    public Builder video_mode(UserVideoMode video_mode) {
      this.video_mode = video_mode;
      return this;
    }

    public Builder high_camera_state(HighCameraState high_camera_state) {
      this.high_camera_state = high_camera_state;
      return this;
    }

    public Builder screen_share_state(ScreenShareState screen_share_state) {
      this.screen_share_state = screen_share_state;
      return this;
    }

    public Builder teacher_push_dual(Boolean teacher_push_dual) {
      this.teacher_push_dual = teacher_push_dual;
      return this;
    }

    public Builder global_enable_push_audio(Boolean global_enable_push_audio) {
      this.global_enable_push_audio = global_enable_push_audio;
      return this;
    }

    /**
     * Accepts null, which removes tag 12 from the encoding and keeps redact from touching it.
     */
    public Builder local_media_state(LocalMediaState local_media_state) {
      this.local_media_state = local_media_state;
      return this;
    }

    @Override
    public EquipmentTalsaVio build() {
      // Passes every field as it stands, nulls included, with the unknown bytes collected so far.
      return new EquipmentTalsaVio(audio_status, video_status, stream_mode, teacher_camera_state, teacher_microphone_state, teacher_state, video_mode, high_camera_state, screen_share_state, teacher_push_dual, global_enable_push_audio, local_media_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EquipmentTalsaVio extends ProtoAdapter<EquipmentTalsaVio> {
    public ProtoAdapter_EquipmentTalsaVio() {
      // Being length-delimited, this message is written inside a parent as a length prefix
      // followed by its bytes, which is why encodedSize must be exact.
      super(FieldEncoding.LENGTH_DELIMITED, EquipmentTalsaVio.class);
    }

    @Override
    public int encodedSize(EquipmentTalsaVio value) {
      // Sums each non-null field's tag-plus-value size and the unknown bytes; it must equal what
      // encode writes, so a field added to one method needs the same tag in the other.
      return SettingStatus.ADAPTER.encodedSizeWithTag(1, value.audio_status)
          + SettingStatus.ADAPTER.encodedSizeWithTag(2, value.video_status)
          + StreamMode.ADAPTER.encodedSizeWithTag(3, value.stream_mode)
          + UserCameraState.ADAPTER.encodedSizeWithTag(4, value.teacher_camera_state)
          + UserMicrophoneState.ADAPTER.encodedSizeWithTag(5, value.teacher_microphone_state)
          + TeacherState.ADAPTER.encodedSizeWithTag(6, value.teacher_state)
          + UserVideoMode.ADAPTER.encodedSizeWithTag(7, value.video_mode)
          + HighCameraState.ADAPTER.encodedSizeWithTag(8, value.high_camera_state)
          + ScreenShareState.ADAPTER.encodedSizeWithTag(9, value.screen_share_state)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.teacher_push_dual)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.global_enable_push_audio)
          + LocalMediaState.ADAPTER.encodedSizeWithTag(12, value.local_media_state)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EquipmentTalsaVio value) throws IOException {
      // Writes tags 1 to 12 in order and then the unknown bytes, so unrecognized fields always
      // follow the known ones; a null field writes nothing.
      SettingStatus.ADAPTER.encodeWithTag(writer, 1, value.audio_status);
      SettingStatus.ADAPTER.encodeWithTag(writer, 2, value.video_status);
      StreamMode.ADAPTER.encodeWithTag(writer, 3, value.stream_mode);
      UserCameraState.ADAPTER.encodeWithTag(writer, 4, value.teacher_camera_state);
      UserMicrophoneState.ADAPTER.encodeWithTag(writer, 5, value.teacher_microphone_state);
      TeacherState.ADAPTER.encodeWithTag(writer, 6, value.teacher_state);
      UserVideoMode.ADAPTER.encodeWithTag(writer, 7, value.video_mode);
      HighCameraState.ADAPTER.encodeWithTag(writer, 8, value.high_camera_state);
      ScreenShareState.ADAPTER.encodeWithTag(writer, 9, value.screen_share_state);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.teacher_push_dual);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.global_enable_push_audio);
      LocalMediaState.ADAPTER.encodeWithTag(writer, 12, value.local_media_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EquipmentTalsaVio decode(ProtoReader reader) throws IOException {
      // Defaults are in place first, then each tag read overwrites its field; a tag seen twice
      // keeps the last value.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1, at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unknown enum number throws; the catch stores it as a varint unknown field under
              // tag 1 and leaves audio_status at its default, so re-encoding writes the number
              // back. Tags 2, 3, 6 and 7 are handled the same way.
              builder.audio_status(SettingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.video_status(SettingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.stream_mode(StreamMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Nested values decode through their own adapters with no try, so any exception from
          // them leaves this decode.
          case 4: builder.teacher_camera_state(UserCameraState.ADAPTER.decode(reader)); break;
          case 5: builder.teacher_microphone_state(UserMicrophoneState.ADAPTER.decode(reader)); break;
          case 6: {
            try {
              builder.teacher_state(TeacherState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            try {
              builder.video_mode(UserVideoMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.high_camera_state(HighCameraState.ADAPTER.decode(reader)); break;
          case 9: builder.screen_share_state(ScreenShareState.ADAPTER.decode(reader)); break;
          case 10: builder.teacher_push_dual(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.global_enable_push_audio(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.local_media_state(LocalMediaState.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped and their bytes kept by the reader.
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's skipped bytes are appended after any enum numbers already stored by the
      // catches.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EquipmentTalsaVio redact(EquipmentTalsaVio value) {
      Builder builder = value.newBuilder();
      // Each nested value present is replaced by its own adapter's redacted copy; a null one is
      // left null, since redact is not called on it.
      if (builder.teacher_camera_state != null) builder.teacher_camera_state = UserCameraState.ADAPTER.redact(builder.teacher_camera_state);
      if (builder.teacher_microphone_state != null) builder.teacher_microphone_state = UserMicrophoneState.ADAPTER.redact(builder.teacher_microphone_state);
      if (builder.high_camera_state != null) builder.high_camera_state = HighCameraState.ADAPTER.redact(builder.high_camera_state);
      if (builder.screen_share_state != null) builder.screen_share_state = ScreenShareState.ADAPTER.redact(builder.screen_share_state);
      if (builder.local_media_state != null) builder.local_media_state = LocalMediaState.ADAPTER.redact(builder.local_media_state);
      // Unknown bytes, including enum numbers stored by decode, are dropped last; the enum and
      // boolean fields pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
