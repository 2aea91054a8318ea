/*
 * An immutable protobuf message carrying a room id, a student id, an equipment type, an operate
 * type and an on/off setting, plus its wire adapter and builder. Decoding reads tags into a
 * Builder, which then builds the message. Encoding writes the five fields by tag number, followed
 * by any retained unknown bytes. newBuilder copies a message back into a Builder so a changed copy
 * can be built, and redact uses that path to drop unknown fields. The Parcelable creator reuses
 * the same adapter.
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

import edu.drariza.common.EquipmentType;
import edu.drariza.common.SettingStatus;

import java.io.IOException;

import okio.ByteString;

public final class UpdateEquipmentRequest extends AndroidMessage<UpdateEquipmentRequest, UpdateEquipmentRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in order and CREATOR reads ADAPTER;
   * reordering them would hand it a null adapter.
   */
  public static final ProtoAdapter<UpdateEquipmentRequest> ADAPTER = new ProtoAdapter_UpdateEquipmentRequest();

  public static final Parcelable.Creator<UpdateEquipmentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are applied only by the Builder constructor; the public constructors store
   * whatever is passed, null included.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_STUDENT_ID = "";

  public static final EquipmentType DEFAULT_EQUIPMENT_TYPE = EquipmentType.EquipmentTypeUnknown;

  public static final OperateType DEFAULT_OPERATE_TYPE = OperateType.OperateTypeUnknown;

  public static final SettingStatus DEFAULT_SETTING = SettingStatus.SettingStatusUnknown;

  /**
   * 房间id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * 学生id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String student_id;

  /**
   * 设备类型
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.EquipmentType#ADAPTER"
  )
  public final EquipmentType equipment_type;

  /**
   * 操作类型
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.stage.OperateType#ADAPTER"
  )
  public final OperateType operate_type;

  /**
   * 设备打开或者关闭状态
   */
  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus setting;

  /**
   * Skips the Builder, so no defaults are filled in and the message keeps no unknown bytes.
   */
  public UpdateEquipmentRequest(String room_id, String student_id, EquipmentType equipment_type,
      OperateType operate_type, SettingStatus setting) {
    this(room_id, student_id, equipment_type, operate_type, setting, ByteString.EMPTY);
  }

  public UpdateEquipmentRequest(String room_id, String student_id, EquipmentType equipment_type,
      OperateType operate_type, SettingStatus setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.student_id = student_id;
    this.equipment_type = equipment_type;
    this.operate_type = operate_type;
    this.setting = setting;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so building straight away gives a message equal to
    // this one.
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.student_id = student_id;
    builder.equipment_type = equipment_type;
    builder.operate_type = operate_type;
    builder.setting = setting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateEquipmentRequest)) return false;
    UpdateEquipmentRequest o = (UpdateEquipmentRequest) other;
    // Unknown bytes take part in equality, so equal fields with different retained unknown data
    // are not equal; Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(student_id, o.student_id)
        && Internal.equals(equipment_type, o.equipment_type)
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(setting, o.setting);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that comes out as 0 is recomputed on each call. With unknown hash u, room_id hash r and
    // the other fields null, the result is (u*37+r)*37*37*37*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (student_id != null ? student_id.hashCode() : 0);
      result = result * 37 + (equipment_type != null ? equipment_type.hashCode() : 0);
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (student_id != null) builder.append(", student_id=").append(student_id);
    if (equipment_type != null) builder.append(", equipment_type=").append(equipment_type);
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (setting != null) builder.append(", setting=").append(setting);
    // Each present field was appended with a leading ", ", which replace swaps for the class name
    // and brace. Only room_id "r1" gives "UpdateEquipmentRequest{room_id=r1}"; with every field
    // null the end index is clamped, giving "UpdateEquipmentRequest{}".
    return builder.replace(0, 2, "UpdateEquipmentRequest{").append('}').toString();
  }

  public static final class ProtoAdapter_UpdateEquipmentRequest extends ProtoAdapter<UpdateEquipmentRequest> {
    public ProtoAdapter_UpdateEquipmentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateEquipmentRequest.class);
    }

    @Override
    public int encodedSize(UpdateEquipmentRequest value) {
      // Must agree byte for byte with encode. A null field adds 0, and unknown bytes count at
      // their raw length because encode writes them unchanged.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.student_id)
          + EquipmentType.ADAPTER.encodedSizeWithTag(3, value.equipment_type)
          + OperateType.ADAPTER.encodedSizeWithTag(4, value.operate_type)
          + SettingStatus.ADAPTER.encodedSizeWithTag(5, value.setting)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateEquipmentRequest value) throws IOException {
      // Fields go out in tag order 1 to 5, each skipped when null, and the retained unknown bytes
      // follow them.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.student_id);
      EquipmentType.ADAPTER.encodeWithTag(writer, 3, value.equipment_type);
      OperateType.ADAPTER.encodeWithTag(writer, 4, value.operate_type);
      SettingStatus.ADAPTER.encodeWithTag(writer, 5, value.setting);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateEquipmentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed back to endMessageAndGetUnknownFields to close this message and
      // collect what the reader buffered.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice is overwritten by the
      // later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.student_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.equipment_type(EquipmentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching constant is kept as a varint unknown field under
              // the same tag, so re-encoding writes it back out. The field keeps whatever the
              // Builder already held.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.operate_type(OperateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.setting(SettingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are read past and buffered by the reader until
            // endMessageAndGetUnknownFields returns them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateEquipmentRequest redact(UpdateEquipmentRequest value) {
      // Only unknown fields are cleared; all five declared fields are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateEquipmentRequest, Builder> {
    public String room_id;

    public String student_id;

    public EquipmentType equipment_type;

    public OperateType operate_type;

    public SettingStatus setting;

    public Builder() {
      // Because of these defaults, a decoded message holds empty strings and Unknown enum values,
      // not null, for any field absent from the input.
      room_id = DEFAULT_ROOM_ID;
      student_id = DEFAULT_STUDENT_ID;
      equipment_type = DEFAULT_EQUIPMENT_TYPE;
      operate_type = DEFAULT_OPERATE_TYPE;
      setting = DEFAULT_SETTING;
    }

    /**
     * 房间id
     */
    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 学生id
     */
    public Builder student_id(String student_id) {
      this.student_id = student_id;
      return this;
    }

    /**
     * 设备类型
     */
    public Builder equipment_type(EquipmentType equipment_type) {
      this.equipment_type = equipment_type;
      return this;
    }

    /**
     * 操作类型
     */
    public Builder operate_type(OperateType operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 设备打开或者关闭状态
     */
    public Builder setting(SettingStatus setting) {
      this.setting = setting;
      return this;
    }

    @Override
    public UpdateEquipmentRequest build() {
      // Hands the unknown bytes gathered through addUnknownField(s) to the new message; a field
      // set to null by a setter passes through as null.
      return new UpdateEquipmentRequest(room_id, student_id, equipment_type, operate_type, setting, super.buildUnknownFields());
    }
  }
}
