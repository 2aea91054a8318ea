/*
 * Holds a user's equipment state as an immutable Wire protobuf message: two INT32 volumes (tags 1,
 * 2), two RoomDataStatusType enums (tags 3, 4) and a nested RoomDataDeviceInfo (tag 5), embedded
 * by RoomDataUploadRequest under its tag 8. Decode starts from a Builder whose scalars and enums
 * already hold their defaults, so only device_info can stay null. An enum number this code does
 * not recognise is kept as an unknown field rather than failing the decode, and encode writes
 * known fields in tag order followed by all unknown bytes. redact also redacts the nested device
 * figures.
 */
package edu.drariza.room;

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
 * The user's equipment in a room data upload: the volumes, whether the microphone and camera may be used, the device figures. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class RoomDataEquipmentStatus extends AndroidMessage<RoomDataEquipmentStatus, RoomDataEquipmentStatus.Builder> {
  public static final ProtoAdapter<RoomDataEquipmentStatus> ADAPTER = new ProtoAdapter_RoomDataEquipmentStatus();

  public static final Parcelable.Creator<RoomDataEquipmentStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SPEAKER_VOLUME = 0;

  public static final Integer DEFAULT_MICROPHONE_VOLUME = 0;

  /**
   * Enum fields default to the Unknown constant of RoomDataStatusType, not to null.
   */
  public static final RoomDataStatusType DEFAULT_AUDIO_STATUS = RoomDataStatusType.RoomDataStatusTypeUnknown;

  public static final RoomDataStatusType DEFAULT_VIDEO_STATUS = RoomDataStatusType.RoomDataStatusTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer speaker_volume;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer microphone_volume;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.room.RoomDataStatusType#ADAPTER"
  )
  public final RoomDataStatusType audio_status;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.room.RoomDataStatusType#ADAPTER"
  )
  public final RoomDataStatusType video_status;

  /**
   * A nested message field with no DEFAULT_ constant, so it is null unless tag 5 is present or a
   * caller sets it.
   */
  @WireField(
      tag = 5,
      adapter = "edu.drariza.room.RoomDataDeviceInfo#ADAPTER"
  )
  public final RoomDataDeviceInfo device_info;

  public RoomDataEquipmentStatus(Integer speaker_volume, Integer microphone_volume, RoomDataStatusType audio_status, RoomDataStatusType video_status, RoomDataDeviceInfo device_info) {
    this(speaker_volume, microphone_volume, audio_status, video_status, device_info, ByteString.EMPTY);
  }

  public RoomDataEquipmentStatus(Integer speaker_volume, Integer microphone_volume, RoomDataStatusType audio_status, RoomDataStatusType video_status, RoomDataDeviceInfo device_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.speaker_volume = speaker_volume;
    this.microphone_volume = microphone_volume;
    this.audio_status = audio_status;
    this.video_status = video_status;
    this.device_info = device_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.speaker_volume = speaker_volume;
    builder.microphone_volume = microphone_volume;
    builder.audio_status = audio_status;
    builder.video_status = video_status;
    builder.device_info = device_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomDataEquipmentStatus)) return false;
    RoomDataEquipmentStatus o = (RoomDataEquipmentStatus) other;
    // device_info is compared with the nested message's own equals, which includes its
    // unknown-field bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(speaker_volume, o.speaker_volume)
        && Internal.equals(microphone_volume, o.microphone_volume)
        && Internal.equals(audio_status, o.audio_status)
        && Internal.equals(video_status, o.video_status)
        && Internal.equals(device_info, o.device_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (speaker_volume != null ? speaker_volume.hashCode() : 0);
      result = result * 37 + (microphone_volume != null ? microphone_volume.hashCode() : 0);
      result = result * 37 + (audio_status != null ? audio_status.hashCode() : 0);
      result = result * 37 + (video_status != null ? video_status.hashCode() : 0);
      // The nested message's hashCode is cached inside that message, so this step is cheap after
      // its first call.
      result = result * 37 + (device_info != null ? device_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (speaker_volume != null) builder.append(", speaker_volume=").append(speaker_volume);
    if (microphone_volume != null) builder.append(", microphone_volume=").append(microphone_volume);
    if (audio_status != null) builder.append(", audio_status=").append(audio_status);
    if (video_status != null) builder.append(", video_status=").append(video_status);
    // The nested message prints through its own toString, giving text such as
    // "device_info=RoomDataDeviceInfo{network_delay=40}".
    if (device_info != null) builder.append(", device_info=").append(device_info);
    return builder.replace(0, 2, "RoomDataEquipmentStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomDataEquipmentStatus, Builder> {
    public Integer speaker_volume;

    public Integer microphone_volume;

    public RoomDataStatusType audio_status;

    public RoomDataStatusType video_status;

    public RoomDataDeviceInfo device_info;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      speaker_volume = DEFAULT_SPEAKER_VOLUME;
      microphone_volume = DEFAULT_MICROPHONE_VOLUME;
      audio_status = DEFAULT_AUDIO_STATUS;
      // device_info is not set here, so a message built or decoded without it holds null there.
      video_status = DEFAULT_VIDEO_STATUS;
    }

    public Builder speaker_volume(Integer speaker_volume) {
      this.speaker_volume = speaker_volume;
      return this;
    }

    public Builder microphone_volume(Integer microphone_volume) {
      this.microphone_volume = microphone_volume;
      return this;
    }

    public Builder audio_status(RoomDataStatusType audio_status) {
      this.audio_status = audio_status;
      return this;
    }

    public Builder video_status(RoomDataStatusType video_status) {
      this.video_status = video_status;
      return this;
    }

    public Builder device_info(RoomDataDeviceInfo device_info) {
      this.device_info = device_info;
      return this;
    }

    @Override
    public RoomDataEquipmentStatus build() {
      return new RoomDataEquipmentStatus(speaker_volume, microphone_volume, audio_status, video_status, device_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomDataEquipmentStatus extends ProtoAdapter<RoomDataEquipmentStatus> {
    public ProtoAdapter_RoomDataEquipmentStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomDataEquipmentStatus.class);
    }

    @Override
    public int encodedSize(RoomDataEquipmentStatus value) {
      // The nested message's size comes from RoomDataDeviceInfo's encodedSize plus a key byte and
      // a length prefix; a null device_info adds 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.speaker_volume)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.microphone_volume)
          + RoomDataStatusType.ADAPTER.encodedSizeWithTag(3, value.audio_status)
          + RoomDataStatusType.ADAPTER.encodedSizeWithTag(4, value.video_status)
          + RoomDataDeviceInfo.ADAPTER.encodedSizeWithTag(5, value.device_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomDataEquipmentStatus value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.speaker_volume);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.microphone_volume);
      // Enums are written as the varint of their wire value under their tag.
      RoomDataStatusType.ADAPTER.encodeWithTag(writer, 3, value.audio_status);
      RoomDataStatusType.ADAPTER.encodeWithTag(writer, 4, value.video_status);
      // The nested message is written length-delimited, with its length taken from its own
      // encodedSize, so that method and its encode must agree.
      RoomDataDeviceInfo.ADAPTER.encodeWithTag(writer, 5, value.device_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomDataEquipmentStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.speaker_volume(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.microphone_volume(ProtoAdapter.INT32.decode(reader)); break;
          case 3: {
            try {
              // An enum number with no matching RoomDataStatusType constant throws
              // EnumConstantNotFoundException; the catch stores the raw number as a VARINT unknown
              // field under the same tag, and audio_status keeps its default. Example: a tag 3
              // number this code does not know leaves audio_status at RoomDataStatusTypeUnknown
              // and is written back unchanged on encode.
              builder.audio_status(RoomDataStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              // Same handling as tag 3: an unrecognised number goes to the unknown fields and
              // video_status keeps its default.
              builder.video_status(RoomDataStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // The nested message is decoded whole; if tag 5 appears twice, the setter keeps only the
          // second one.
          case 5: builder.device_info(RoomDataDeviceInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomDataEquipmentStatus redact(RoomDataEquipmentStatus value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted through its own adapter before this message's unknown
      // fields are cleared; the null check keeps an absent device_info absent.
      if (builder.device_info != null) builder.device_info = RoomDataDeviceInfo.ADAPTER.redact(builder.device_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
