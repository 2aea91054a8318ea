/*
 * Carries a request to change one piece of equipment for a user in a room as an immutable Wire
 * protobuf message. It holds two strings at tags 1 and 2 and four enum settings at tags 3 to 6,
 * plus unknown fields kept from the wire. The Builder collects values, with every field starting
 * at the empty string or the enum's Unknown constant, and build freezes them together with any
 * unknown fields. ADAPTER turns instances into bytes and back, and CREATOR reuses it for Android
 * parceling. The tag numbers in the field annotations, encode, encodedSize and decode must agree
 * for round trips to work.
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

import edu.drariza.common.EquipmentType;
import edu.drariza.common.SettingStatus;
import edu.drariza.common.StreamMode;
import edu.drariza.common.VideoMode;

import java.io.IOException;

import okio.ByteString;

public final class UpdateEquipmentRequest extends AndroidMessage<UpdateEquipmentRequest, UpdateEquipmentRequest.Builder> {
  /**
   * Must stay above CREATOR, since newCreator reads ADAPTER while the class's static fields are
   * still being initialized in order.
   */
  public static final ProtoAdapter<UpdateEquipmentRequest> ADAPTER = new ProtoAdapter_UpdateEquipmentRequest();

  public static final Parcelable.Creator<UpdateEquipmentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_TARGET_UID = "";

  /**
   * Like the other DEFAULT_ constants, this matches the Builder's starting value. The constructors
   * below do not fall back to it, so they store nulls as given.
   */
  public static final EquipmentType DEFAULT_EQUIPMENT_TYPE = EquipmentType.EquipmentTypeUnknown;

  public static final SettingStatus DEFAULT_SETTING = SettingStatus.SettingStatusUnknown;

  public static final VideoMode DEFAULT_VIDEO_MODE = VideoMode.VideoModeUnknown;

  public static final StreamMode DEFAULT_STREAM_MODE = StreamMode.StreamModeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_uid;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.EquipmentType#ADAPTER"
  )
  public final EquipmentType equipment_type;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus setting;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.VideoMode#ADAPTER"
  )
  public final VideoMode video_mode;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.StreamMode#ADAPTER"
  )
  public final StreamMode stream_mode;

  public UpdateEquipmentRequest(String room_id, String target_uid, EquipmentType equipment_type, SettingStatus setting, VideoMode video_mode, StreamMode stream_mode) {
    this(room_id, target_uid, equipment_type, setting, video_mode, stream_mode, ByteString.EMPTY);
  }

  /**
   * Passing ADAPTER to the superclass ties this message's serialization and parceling to the
   * adapter below. unknownFields carries tags this class does not define so they can be written
   * back out.
   */
  public UpdateEquipmentRequest(String room_id, String target_uid, EquipmentType equipment_type, SettingStatus setting, VideoMode video_mode, StreamMode stream_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.target_uid = target_uid;
    this.equipment_type = equipment_type;
    this.setting = setting;
    this.video_mode = video_mode;
    this.stream_mode = stream_mode;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so building without changes yields a message
    // equal to this one.
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.target_uid = target_uid;
    builder.equipment_type = equipment_type;
    builder.setting = setting;
    builder.video_mode = video_mode;
    builder.stream_mode = stream_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateEquipmentRequest)) return false;
    UpdateEquipmentRequest o = (UpdateEquipmentRequest) other;
    // Unknown fields count toward equality, so two requests with the same six values differ if one
    // was decoded with extra tags. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(target_uid, o.target_uid)
        && Internal.equals(equipment_type, o.equipment_type)
        && Internal.equals(setting, o.setting)
        && Internal.equals(video_mode, o.video_mode)
        && Internal.equals(stream_mode, o.stream_mode);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field. Each field folds in as result * 37
    // plus that field's hash, with 0 for null, so a field's position affects the outcome. A total
    // of exactly 0 is never cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (target_uid != null ? target_uid.hashCode() : 0);
      result = result * 37 + (equipment_type != null ? equipment_type.hashCode() : 0);
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      result = result * 37 + (video_mode != null ? video_mode.hashCode() : 0);
      result = result * 37 + (stream_mode != null ? stream_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (target_uid != null) builder.append(", target_uid=").append(target_uid);
    if (equipment_type != null) builder.append(", equipment_type=").append(equipment_type);
    if (setting != null) builder.append(", setting=").append(setting);
    if (video_mode != null) builder.append(", video_mode=").append(video_mode);
    if (stream_mode != null) builder.append(", stream_mode=").append(stream_mode);
    // The two-character ", " before the first present field is replaced by the class name. For
    // example, only room_id "r1" set gives UpdateEquipmentRequest{room_id=r1}, and all six fields
    // null gives UpdateEquipmentRequest{}.
    return builder.replace(0, 2, "UpdateEquipmentRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateEquipmentRequest, Builder> {
    public String room_id;

    public String target_uid;

    public EquipmentType equipment_type;

    public SettingStatus setting;

    public VideoMode video_mode;

    public StreamMode stream_mode;

    /**
     * Starting values make decode produce non-null fields for any tag missing from the input. A
     * caller can still set null through the setters.
     */
    public Builder() {
      room_id = "";
      target_uid = "";
      equipment_type = EquipmentType.EquipmentTypeUnknown;
      setting = SettingStatus.SettingStatusUnknown;
      video_mode = VideoMode.VideoModeUnknown;
      stream_mode = StreamMode.StreamModeUnknown;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder target_uid(String target_uid) {
      this.target_uid = target_uid;
      return this;
    }

    public Builder equipment_type(EquipmentType equipment_type) {
      this.equipment_type = equipment_type;
      return this;
    }

    public Builder setting(SettingStatus setting) {
      this.setting = setting;
      return this;
    }

    public Builder video_mode(VideoMode video_mode) {
      this.video_mode = video_mode;
      return this;
    }

    public Builder stream_mode(StreamMode stream_mode) {
      this.stream_mode = stream_mode;
      return this;
    }

    @Override
    public UpdateEquipmentRequest build() {
      // Unknown fields gathered by addUnknownFields or addUnknownField are packed into one
      // ByteString here and become part of the message.
      return new UpdateEquipmentRequest(room_id, target_uid, equipment_type, setting, video_mode, stream_mode, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateEquipmentRequest extends ProtoAdapter<UpdateEquipmentRequest> {
    public ProtoAdapter_UpdateEquipmentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateEquipmentRequest.class);
    }

    @Override
    public int encodedSize(UpdateEquipmentRequest value) {
      // Has to total exactly what encode writes, field by field in the same tags, plus the raw
      // unknown-field bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_uid)
          + EquipmentType.ADAPTER.encodedSizeWithTag(3, value.equipment_type)
          + SettingStatus.ADAPTER.encodedSizeWithTag(4, value.setting)
          + VideoMode.ADAPTER.encodedSizeWithTag(5, value.video_mode)
          + StreamMode.ADAPTER.encodedSizeWithTag(6, value.stream_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateEquipmentRequest value) throws IOException {
      // Fields go out in ascending tag order, and the stored unknown bytes are appended last,
      // untouched.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_uid);
      EquipmentType.ADAPTER.encodeWithTag(writer, 3, value.equipment_type);
      SettingStatus.ADAPTER.encodeWithTag(writer, 4, value.setting);
      VideoMode.ADAPTER.encodeWithTag(writer, 5, value.video_mode);
      StreamMode.ADAPTER.encodeWithTag(writer, 6, value.stream_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateEquipmentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds for the reader and is handed back to
      // endMessageAndGetUnknownFields after the loop. nextTag returns -1 once the message ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target_uid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // The same fallback is used for tags 3 to 6. A number the enum does not know becomes
              // a varint unknown field under its tag, so it survives re-encoding. The builder
              // field keeps its prior value, the Unknown constant unless that tag was read
              // earlier.
              builder.equipment_type(EquipmentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.setting(SettingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.video_mode(VideoMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.stream_mode(StreamMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags outside 1 to 6 are consumed here and buffered by the reader, then attached to
            // the builder when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateEquipmentRequest redact(UpdateEquipmentRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only discards unknown fields, and all six declared values are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
