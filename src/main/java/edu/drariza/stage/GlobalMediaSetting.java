/*
 * Wraps a single audio status, tag 1, in an immutable Wire protobuf message that can also travel
 * through an Android Parcel via ADAPTER. Builder starts audioStatus at SettingStatusUnknown, and
 * the adapter decodes through it, so input without tag 1 yields that value rather than null.
 * Unknown tags, and audio status numbers SettingStatus cannot map, are carried as unknown fields.
 * They are written back on encode and counted by equals and hashCode.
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

/**
 * global media setting
 */
public final class GlobalMediaSetting extends AndroidMessage<GlobalMediaSetting, GlobalMediaSetting.Builder> {
  public static final ProtoAdapter<GlobalMediaSetting> ADAPTER = new ProtoAdapter_GlobalMediaSetting();

  public static final Parcelable.Creator<GlobalMediaSetting> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final SettingStatus DEFAULT_AUDIOSTATUS = SettingStatus.SettingStatusUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.SettingStatus#ADAPTER"
  )
  public final SettingStatus audioStatus;

  public GlobalMediaSetting(SettingStatus audioStatus) {
    // This form carries no unknown fields. A null audioStatus is allowed and is then not encoded.
    this(audioStatus, ByteString.EMPTY);
  }

  public GlobalMediaSetting(SettingStatus audioStatus, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.audioStatus = audioStatus;
  }

  @Override
  public Builder newBuilder() {
    // Copying the unknown bytes as well lets build() recreate an equal message.
    Builder builder = new Builder();
    builder.audioStatus = audioStatus;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GlobalMediaSetting)) return false;
    GlobalMediaSetting o = (GlobalMediaSetting) other;
    // Unknown fields take part in the comparison, so matching audio statuses alone are not enough
    // for equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(audioStatus, o.audioStatus);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning unset. For unknown-field hash u
    // and status hash a, the value is u*37 + a, or u*37 when audioStatus is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (audioStatus != null ? audioStatus.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (audioStatus != null) builder.append(", audioStatus=").append(audioStatus);
    return DisplayUtils.finishBuilder(builder, 0, 2, "GlobalMediaSetting{", '}');
  }

  public static final class ProtoAdapter_GlobalMediaSetting extends ProtoAdapter<GlobalMediaSetting> {
    public ProtoAdapter_GlobalMediaSetting() {
      super(FieldEncoding.LENGTH_DELIMITED, GlobalMediaSetting.class);
    }

    @Override
    public int encodedSize(GlobalMediaSetting value) {
      // This has to match encode byte for byte, because it becomes the length prefix when this
      // message is nested.
      return SettingStatus.ADAPTER.encodedSizeWithTag(1, value.audioStatus)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GlobalMediaSetting value) throws IOException {
      SettingStatus.ADAPTER.encodeWithTag(writer, 1, value.audioStatus);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GlobalMediaSetting decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // On an unmapped enum number, the catch keeps audioStatus at its current value and
              // stores the number as a varint unknown field under tag 1.
              builder.audioStatus(SettingStatus.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are consumed, and the reader keeps their bytes until
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GlobalMediaSetting redact(GlobalMediaSetting value) {
      // Only the unknown fields are removed, and audioStatus passes through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GlobalMediaSetting, Builder> {
    public SettingStatus audioStatus;

    public Builder() {
      // This matches DEFAULT_AUDIOSTATUS, which the class does not otherwise read.
      this.audioStatus = SettingStatus.SettingStatusUnknown;
    }

    public Builder audioStatus(SettingStatus audioStatus) {
      this.audioStatus = audioStatus;
      return Builder.this;
    }

    @Override
    public GlobalMediaSetting build() {
      // Unknown fields collected through newBuilder or decode are attached to the new message
      // here.
      return new GlobalMediaSetting(audioStatus, super.buildUnknownFields());
    }
  }
}
