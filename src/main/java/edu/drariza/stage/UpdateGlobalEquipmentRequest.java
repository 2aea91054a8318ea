/*
 * Carries a room id string, an equipment type and a setting status, tags 1 to 3, as an immutable
 * Wire protobuf message that can also be parceled on Android. Builder starts with an empty room id
 * and the two Unknown enum constants, and the adapter decodes into it, so absent tags fall back to
 * those values. Bytes of tags the adapter does not handle, and enum numbers with no matching
 * constant, are kept as unknown fields. Encode writes them back after the three known fields, and
 * equals and hashCode include them.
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

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import edu.drariza.common.EquipmentType;
import edu.drariza.common.SettingStatus;

import java.io.IOException;

/**
 * 全局设备开关请求
 */
public final class UpdateGlobalEquipmentRequest extends AndroidMessage<UpdateGlobalEquipmentRequest, UpdateGlobalEquipmentRequest.Builder> {
  public static final ProtoAdapter<UpdateGlobalEquipmentRequest> ADAPTER = new ProtoAdapter_UpdateGlobalEquipmentRequest();

  /**
   * Parcel round trips go through ADAPTER's encode and decode.
   */
  public static final Parcelable.Creator<UpdateGlobalEquipmentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults equal Builder's starting values, but Builder assigns those values directly
   * rather than reading these constants.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final EquipmentType DEFAULT_EQUIPMENT_TYPE = EquipmentType.EquipmentTypeUnknown;

  public static final SettingStatus DEFAULT_SETTING = SettingStatus.SettingStatusUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.EquipmentType#ADAPTER"
  )
  public final EquipmentType equipment_type;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus setting;

  public UpdateGlobalEquipmentRequest(String room_id, EquipmentType equipment_type,
      SettingStatus setting) {
    // This form carries no unknown fields. Any argument may be null and is then left out of the
    // encoding.
    this(room_id, equipment_type, setting, ByteString.EMPTY);
  }

  public UpdateGlobalEquipmentRequest(String room_id, EquipmentType equipment_type,
      SettingStatus setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.equipment_type = equipment_type;
    this.setting = setting;
  }

  @Override
  public Builder newBuilder() {
    // All three fields and the unknown bytes are copied, so an untouched builder builds an equal
    // request.
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.equipment_type = equipment_type;
    builder.setting = setting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateGlobalEquipmentRequest)) return false;
    UpdateGlobalEquipmentRequest o = (UpdateGlobalEquipmentRequest) other;
    // A request that carried unknown data is not equal to one without it, even when room, type and
    // setting all match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(equipment_type, o.equipment_type)
        && Internal.equals(setting, o.setting);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode, with 0 meaning not computed. For unknown-field
    // hash u and field hashes r, t, s, the value is ((u*37 + r)*37 + t)*37 + s. Nulls count as 0,
    // and overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (equipment_type != null ? equipment_type.hashCode() : 0);
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each as ", name=value", before DisplayUtils completes the
    // string.
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (equipment_type != null) builder.append(", equipment_type=").append(equipment_type);
    if (setting != null) builder.append(", setting=").append(setting);
    return DisplayUtils.finishBuilder(builder, 0, 2, "UpdateGlobalEquipmentRequest{", '}');
  }

  public static final class ProtoAdapter_UpdateGlobalEquipmentRequest extends ProtoAdapter<UpdateGlobalEquipmentRequest> {
    public ProtoAdapter_UpdateGlobalEquipmentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateGlobalEquipmentRequest.class);
    }

    @Override
    public int encodedSize(UpdateGlobalEquipmentRequest value) {
      // The sum must equal what encode writes, because it is used as the length prefix when the
      // request is nested. Null fields add nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + EquipmentType.ADAPTER.encodedSizeWithTag(2, value.equipment_type)
          + SettingStatus.ADAPTER.encodedSizeWithTag(3, value.setting)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateGlobalEquipmentRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      EquipmentType.ADAPTER.encodeWithTag(writer, 2, value.equipment_type);
      SettingStatus.ADAPTER.encodeWithTag(writer, 3, value.setting);
      // Unknown bytes are appended last, already encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateGlobalEquipmentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Strings have no unknown-constant case, so no catch is needed here. A repeated tag 1
            // keeps its last value.
            builder.room_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            try {
              // An equipment type number with no constant is kept as a varint unknown field under
              // tag 2, and equipment_type stays at its prior value.
              builder.equipment_type(EquipmentType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              // An unmapped setting number is handled the same way, stored under tag 3 while
              // setting keeps its prior value.
              builder.setting(SettingStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unhandled tags are skipped, and the reader keeps their bytes for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token pairs this call with beginMessage and returns the unknown bytes gathered for
      // this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateGlobalEquipmentRequest redact(UpdateGlobalEquipmentRequest value) {
      Builder builder = value.newBuilder();
      // Redaction drops only the unknown fields, and room_id is kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateGlobalEquipmentRequest, Builder> {
    public String room_id;

    public EquipmentType equipment_type;

    public SettingStatus setting;

    public Builder() {
      // Starting from an empty string means a decoded request without tag 1 has a non-null
      // room_id.
      this.room_id = "";
      this.equipment_type = EquipmentType.EquipmentTypeUnknown;
      this.setting = SettingStatus.SettingStatusUnknown;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return Builder.this;
    }

    public Builder equipment_type(EquipmentType equipment_type) {
      this.equipment_type = equipment_type;
      return Builder.this;
    }

    public Builder setting(SettingStatus setting) {
      this.setting = setting;
      return Builder.this;
    }

    @Override
    public UpdateGlobalEquipmentRequest build() {
      // Unknown fields added through newBuilder or decode are gathered here into the new request.
      return new UpdateGlobalEquipmentRequest(room_id, equipment_type, setting, super.buildUnknownFields());
    }
  }
}
