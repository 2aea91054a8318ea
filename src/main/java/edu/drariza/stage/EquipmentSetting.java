/*
 * Holds three setting statuses, tagged 1 to 3, as an immutable Wire protobuf message that can also
 * be passed through an Android Parcel. Instances come from the constructors or from Builder, whose
 * fields all start as SettingStatusUnknown. The nested adapter turns a message into bytes and
 * back, decoding through Builder. Bytes for tags the adapter does not handle, and enum numbers
 * SettingStatus cannot map, are kept as unknown fields. Re-encoding writes them back out, and they
 * take part in equality and hashing.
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

import edu.drariza.common.SettingStatus;

import java.io.IOException;

public final class EquipmentSetting extends AndroidMessage<EquipmentSetting, EquipmentSetting.Builder> {
  /**
   * A single adapter instance serves the superclass constructor, CREATOR for parceling, and any
   * message that embeds this one.
   */
  public static final ProtoAdapter<EquipmentSetting> ADAPTER = new ProtoAdapter_EquipmentSetting();

  /**
   * Parceling goes through ADAPTER, so a message written to a Parcel and read back keeps its
   * unknown fields.
   */
  public static final Parcelable.Creator<EquipmentSetting> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants match the starting values Builder assigns, but neither the
   * constructors nor decode read them.
   */
  public static final SettingStatus DEFAULT_SETTING = SettingStatus.SettingStatusUnknown;

  public static final SettingStatus DEFAULT_STUDENT_SETTING = SettingStatus.SettingStatusUnknown;

  public static final SettingStatus DEFAULT_TEACHER_SETTING = SettingStatus.SettingStatusUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus setting;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus student_setting;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus teacher_setting;

  public EquipmentSetting(SettingStatus setting, SettingStatus student_setting,
      SettingStatus teacher_setting) {
    // This form carries no unknown fields. Any field may be passed as null, and the adapter then
    // leaves it out of the encoding.
    this(setting, student_setting, teacher_setting, ByteString.EMPTY);
  }

  public EquipmentSetting(SettingStatus setting, SettingStatus student_setting,
      SettingStatus teacher_setting, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.setting = setting;
    this.student_setting = student_setting;
    this.teacher_setting = teacher_setting;
  }

  /**
   * Copies every field and the unknown bytes, so build() on an unmodified builder yields a message
   * equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.setting = setting;
    builder.student_setting = student_setting;
    builder.teacher_setting = teacher_setting;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EquipmentSetting)) return false;
    EquipmentSetting o = (EquipmentSetting) other;
    // Unknown fields are compared first, so two messages with the same three statuses differ when
    // one carried extra or unmapped data.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(setting, o.setting)
        && Internal.equals(student_setting, o.student_setting)
        && Internal.equals(teacher_setting, o.teacher_setting);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache, and 0 means not yet computed, so a message whose hash
    // really is 0 is recomputed on every call. For unknown-field hash u and field hashes a, b, c,
    // the result is ((u*37 + a)*37 + b)*37 + c. A null field counts as 0, and overflow wraps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (setting != null ? setting.hashCode() : 0);
      result = result * 37 + (student_setting != null ? student_setting.hashCode() : 0);
      result = result * 37 + (teacher_setting != null ? teacher_setting.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are appended, each as ", name=value", and DisplayUtils does the
    // finishing step.
    if (setting != null) builder.append(", setting=").append(setting);
    if (student_setting != null) builder.append(", student_setting=").append(student_setting);
    if (teacher_setting != null) builder.append(", teacher_setting=").append(teacher_setting);
    return DisplayUtils.finishBuilder(builder, 0, 2, "EquipmentSetting{", '}');
  }

  public static final class ProtoAdapter_EquipmentSetting extends ProtoAdapter<EquipmentSetting> {
    public ProtoAdapter_EquipmentSetting() {
      // Length-delimited encoding is what the message uses when it is embedded in another message.
      super(FieldEncoding.LENGTH_DELIMITED, EquipmentSetting.class);
    }

    @Override
    public int encodedSize(EquipmentSetting value) {
      // This must count exactly what encode writes, because an enclosing writer uses the size as
      // the length prefix. A null field contributes 0 bytes, and the unknown bytes are counted
      // raw.
      return SettingStatus.ADAPTER.encodedSizeWithTag(1, value.setting)
          + SettingStatus.ADAPTER.encodedSizeWithTag(2, value.student_setting)
          + SettingStatus.ADAPTER.encodedSizeWithTag(3, value.teacher_setting)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EquipmentSetting value) throws IOException {
      SettingStatus.ADAPTER.encodeWithTag(writer, 1, value.setting);
      SettingStatus.ADAPTER.encodeWithTag(writer, 2, value.student_setting);
      SettingStatus.ADAPTER.encodeWithTag(writer, 3, value.teacher_setting);
      // Unknown bytes go last, after the known tags, already in encoded form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EquipmentSetting decode(ProtoReader reader) throws IOException {
      // Starting from a fresh Builder means a tag absent from the input decodes as
      // SettingStatusUnknown, not null. A tag seen twice keeps its last value.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number with no SettingStatus constant throws. The catch stores the raw number as
              // a varint unknown field under the same tag and leaves the field at its prior value,
              // so re-encoding still emits the number.
              builder.setting(SettingStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.student_setting(SettingStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.teacher_setting(SettingStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are skipped here, but the reader keeps their bytes and returns
            // them from endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be passed back to close this message and collect its
      // unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EquipmentSetting redact(EquipmentSetting value) {
      // Redaction keeps all three statuses and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<EquipmentSetting, Builder> {
    public SettingStatus setting;

    public SettingStatus student_setting;

    public SettingStatus teacher_setting;

    public Builder() {
      // One local supplies the same starting value to all three fields.
      SettingStatus setting = SettingStatus.SettingStatusUnknown;
      this.setting = setting;
      this.student_setting = setting;
      this.teacher_setting = setting;
    }

    public Builder setting(SettingStatus setting) {
      this.setting = setting;
      return Builder.this;
    }

    public Builder student_setting(SettingStatus student_setting) {
      this.student_setting = student_setting;
      return Builder.this;
    }

    public Builder teacher_setting(SettingStatus teacher_setting) {
      this.teacher_setting = teacher_setting;
      return Builder.this;
    }

    @Override
    public EquipmentSetting build() {
      // buildUnknownFields gathers the unknown fields added through newBuilder or decode.
      return new EquipmentSetting(setting, student_setting, teacher_setting, super.buildUnknownFields());
    }
  }
}
