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

import java.io.IOException;

import okio.ByteString;

/**
 * A student's seat on the stage and which of their streams are pulled. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UserStageInfo extends AndroidMessage<UserStageInfo, UserStageInfo.Builder> {
  public static final ProtoAdapter<UserStageInfo> ADAPTER = new ProtoAdapter_UserStageInfo();

  public static final Parcelable.Creator<UserStageInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final Boolean DEFAULT_STUDENT_PULL_AUDIO = false;

  public static final Boolean DEFAULT_STUDENT_PULL_VIDEO = false;

  public static final Integer DEFAULT_SERIAL_NUMBER = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean student_pull_audio;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean student_pull_video;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer serial_number;

  public UserStageInfo(String user_id, Boolean student_pull_audio, Boolean student_pull_video, Integer serial_number) {
    this(user_id, student_pull_audio, student_pull_video, serial_number, ByteString.EMPTY);
  }

  public UserStageInfo(String user_id, Boolean student_pull_audio, Boolean student_pull_video, Integer serial_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.student_pull_audio = student_pull_audio;
    this.student_pull_video = student_pull_video;
    this.serial_number = serial_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.student_pull_audio = student_pull_audio;
    builder.student_pull_video = student_pull_video;
    builder.serial_number = serial_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserStageInfo)) return false;
    UserStageInfo o = (UserStageInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(student_pull_audio, o.student_pull_audio)
        && Internal.equals(student_pull_video, o.student_pull_video)
        && Internal.equals(serial_number, o.serial_number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (student_pull_audio != null ? student_pull_audio.hashCode() : 0);
      result = result * 37 + (student_pull_video != null ? student_pull_video.hashCode() : 0);
      result = result * 37 + (serial_number != null ? serial_number.hashCode() : 0);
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
    return builder.replace(0, 2, "UserStageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserStageInfo, Builder> {
    public String user_id;

    public Boolean student_pull_audio;

    public Boolean student_pull_video;

    public Integer serial_number;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_id = DEFAULT_USER_ID;
      student_pull_audio = DEFAULT_STUDENT_PULL_AUDIO;
      student_pull_video = DEFAULT_STUDENT_PULL_VIDEO;
      serial_number = DEFAULT_SERIAL_NUMBER;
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

    @Override
    public UserStageInfo build() {
      return new UserStageInfo(user_id, student_pull_audio, student_pull_video, serial_number, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserStageInfo extends ProtoAdapter<UserStageInfo> {
    public ProtoAdapter_UserStageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserStageInfo.class);
    }

    @Override
    public int encodedSize(UserStageInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.student_pull_audio)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.student_pull_video)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.serial_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserStageInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.student_pull_audio);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.student_pull_video);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.serial_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserStageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.student_pull_audio(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.student_pull_video(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.serial_number(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserStageInfo redact(UserStageInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
