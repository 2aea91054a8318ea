/*
 * Carries a tip text, two enum choices and a list of user id strings as an immutable Wire protobuf
 * message that Android can parcel through CREATOR. Decoding starts from a Builder preset with an
 * empty string, the two Unknown constants and an empty mutable list. It appends one id for each
 * tag 4 it sees and then builds the message. Encoding writes tags 1 to 4 and then the preserved
 * unrecognised bytes. Enum numbers that the enum adapters reject are kept as unknown fields, and
 * the rest of the message is still decoded.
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
import java.util.List;

import okio.ByteString;

/**
 * The teacher sets a device of some users ("update_equipment"): the tip to show, which device, the setting, and the users it is for (none: everyone). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UpdateEquipmentTips extends AndroidMessage<UpdateEquipmentTips, UpdateEquipmentTips.Builder> {
  /**
   * Must stay declared above CREATOR, which is built from it during class initialisation in
   * textual order.
   */
  public static final ProtoAdapter<UpdateEquipmentTips> ADAPTER = new ProtoAdapter_UpdateEquipmentTips();

  public static final Parcelable.Creator<UpdateEquipmentTips> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_TIPS = "";

  public static final EquipmentType DEFAULT_EQUIPMENT_TYPE = EquipmentType.EquipmentTypeUnknown;

  public static final SettingStatus DEFAULT_SETTING = SettingStatus.SettingStatusUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tips;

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

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> target_uid_list;

  public UpdateEquipmentTips(String tips, EquipmentType equipment_type, SettingStatus setting, List<String> target_uid_list) {
    this(tips, equipment_type, setting, target_uid_list, ByteString.EMPTY);
  }

  public UpdateEquipmentTips(String tips, EquipmentType equipment_type, SettingStatus setting, List<String> target_uid_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tips = tips;
    this.equipment_type = equipment_type;
    this.setting = setting;
    // equals, hashCode and toString call methods on target_uid_list without a null check, so the
    // list passed in has to be non-null; an empty list holds no ids.
    this.target_uid_list = Internal.immutableCopyOf("target_uid_list", target_uid_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tips = tips;
    builder.equipment_type = equipment_type;
    builder.setting = setting;
    builder.target_uid_list = Internal.copyOf(target_uid_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateEquipmentTips)) return false;
    UpdateEquipmentTips o = (UpdateEquipmentTips) other;
    // Unknown fields count, and the id lists are compared with List.equals, so order and
    // duplicates matter: [a, b] and [b, a] are different messages.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tips, o.tips)
        && Internal.equals(equipment_type, o.equipment_type)
        && Internal.equals(setting, o.setting)
        && target_uid_list.equals(o.target_uid_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; the
      // list hash is added without a null check, in line with equals.
      result = unknownFields().hashCode();
      result = result * 37 + (tips != null ? tips.hashCode() : 0);
      result = result * 37 + (equipment_type != null ? equipment_type.hashCode() : 0);
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      result = result * 37 + target_uid_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tips != null) builder.append(", tips=").append(tips);
    if (equipment_type != null) builder.append(", equipment_type=").append(equipment_type);
    if (setting != null) builder.append(", setting=").append(setting);
    // An empty id list is left out like a null field, so a default-built message prints as
    // UpdateEquipmentTips{tips=, equipment_type=EquipmentTypeUnknown,
    // setting=SettingStatusUnknown}.
    if (!target_uid_list.isEmpty()) builder.append(", target_uid_list=").append(target_uid_list);
    return builder.replace(0, 2, "UpdateEquipmentTips{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateEquipmentTips, Builder> {
    public String tips;

    public EquipmentType equipment_type;

    public SettingStatus setting;

    public List<String> target_uid_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      tips = DEFAULT_TIPS;
      equipment_type = DEFAULT_EQUIPMENT_TYPE;
      setting = DEFAULT_SETTING;
      target_uid_list = Internal.newMutableList();
    }

    public Builder tips(String tips) {
      this.tips = tips;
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

    public Builder target_uid_list(List<String> target_uid_list) {
      // The given list reference itself is stored, so changes the caller makes to it before
      // build() show up in the built message.
      Internal.checkElementsNotNull(target_uid_list);
      this.target_uid_list = target_uid_list;
      return this;
    }

    @Override
    public UpdateEquipmentTips build() {
      return new UpdateEquipmentTips(tips, equipment_type, setting, target_uid_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateEquipmentTips extends ProtoAdapter<UpdateEquipmentTips> {
    public ProtoAdapter_UpdateEquipmentTips() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateEquipmentTips.class);
    }

    @Override
    public int encodedSize(UpdateEquipmentTips value) {
      // Must match encode tag for tag; the repeated adapter counts one tag 4 record per id, since
      // strings are written one record each.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tips)
          + EquipmentType.ADAPTER.encodedSizeWithTag(2, value.equipment_type)
          + SettingStatus.ADAPTER.encodedSizeWithTag(3, value.setting)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.target_uid_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateEquipmentTips value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tips);
      EquipmentType.ADAPTER.encodeWithTag(writer, 2, value.equipment_type);
      SettingStatus.ADAPTER.encodeWithTag(writer, 3, value.setting);
      // Each id becomes its own tag 4 record in list order, and the append in decode below turns
      // them back into the same order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.target_uid_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateEquipmentTips decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.equipment_type(EquipmentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An equipment type number the adapter rejects is kept as a varint unknown field
              // under tag 2, so it is re-sent on encode, while equipment_type keeps its prior
              // value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.setting(SettingStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Likewise for setting: a rejected number stays as unknown tag 3, and setting keeps
              // its prior value, which is SettingStatusUnknown unless an earlier tag 3 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Every tag 4 appends, so three records a, b, a decode to the list [a, b, a], duplicates
          // included.
          case 4: builder.target_uid_list.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is held by the reader and attached to the builder once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateEquipmentTips redact(UpdateEquipmentTips value) {
      // None of the fields is marked redacted, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
