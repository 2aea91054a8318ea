/*
 * Describes one user's media state as an immutable protobuf message. It holds a user id string
 * under tag 1 and three nested EquipmentSetting messages for video, audio and beauty under tags 2
 * to 4, plus unrecognized wire bytes. Builder assembles instances, and newBuilder copies one back
 * for editing. ADAPTER converts to and from the wire form, handing each nested setting to
 * EquipmentSetting.ADAPTER, and CREATOR parcels through the same adapter. Only user_id has a
 * default, so the three settings stay null unless they are set or decoded.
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

import okio.ByteString;

import java.io.IOException;

public final class UserMediaSetting extends AndroidMessage<UserMediaSetting, UserMediaSetting.Builder> {
  public static final ProtoAdapter<UserMediaSetting> ADAPTER = new ProtoAdapter_UserMediaSetting();

  public static final Parcelable.Creator<UserMediaSetting> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stage.EquipmentSetting#ADAPTER"
  )
  public final EquipmentSetting video_status;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.stage.EquipmentSetting#ADAPTER"
  )
  public final EquipmentSetting audio_status;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.stage.EquipmentSetting#ADAPTER"
  )
  public final EquipmentSetting beauty_status;

  public UserMediaSetting(String user_id, EquipmentSetting video_status,
      EquipmentSetting audio_status, EquipmentSetting beauty_status) {
    this(user_id, video_status, audio_status, beauty_status, ByteString.EMPTY);
  }

  public UserMediaSetting(String user_id, EquipmentSetting video_status,
      EquipmentSetting audio_status, EquipmentSetting beauty_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.video_status = video_status;
    this.audio_status = audio_status;
    this.beauty_status = beauty_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.video_status = video_status;
    builder.audio_status = audio_status;
    builder.beauty_status = beauty_status;
    // Carrying the unknown bytes over means a message rebuilt from this builder still re-encodes
    // fields this class does not recognize.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserMediaSetting)) return false;
    UserMediaSetting o = (UserMediaSetting) other;
    // Unknown bytes are compared first, then the id and each nested setting through the settings'
    // own equals. A null setting equals only another null setting.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(video_status, o.video_status)
        && Internal.equals(audio_status, o.audio_status)
        && Internal.equals(beauty_status, o.beauty_status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means the inherited cache is empty, so the value is computed once and reused; a genuine
    // zero result is recomputed each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      // An absent setting contributes 0 here, so it is mixed in as if that slot held a zero hash.
      result = result * 37 + (video_status != null ? video_status.hashCode() : 0);
      result = result * 37 + (audio_status != null ? audio_status.hashCode() : 0);
      result = result * 37 + (beauty_status != null ? beauty_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (video_status != null) builder.append(", video_status=").append(video_status);
    if (audio_status != null) builder.append(", audio_status=").append(audio_status);
    if (beauty_status != null) builder.append(", beauty_status=").append(beauty_status);
    // Each present field adds a leading ", ", which the replace turns into the class name and
    // brace. A message with only user_id "u1" set prints as UserMediaSetting{user_id=u1}, and
    // nested settings appear through their own toString.
    return builder.replace(0, 2, "UserMediaSetting{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserMediaSetting, Builder> {
    public String user_id;

    public EquipmentSetting video_status;

    public EquipmentSetting audio_status;

    public EquipmentSetting beauty_status;

    public Builder() {
      // Only the id gets a default. A setting left unset stays null, is omitted from toString and
      // contributes 0 to hashCode.
      user_id = "";
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder video_status(EquipmentSetting video_status) {
      this.video_status = video_status;
      return this;
    }

    public Builder audio_status(EquipmentSetting audio_status) {
      this.audio_status = audio_status;
      return this;
    }

    public Builder beauty_status(EquipmentSetting beauty_status) {
      this.beauty_status = beauty_status;
      return this;
    }

    @Override
    public UserMediaSetting build() {
      return new UserMediaSetting(user_id, video_status, audio_status, beauty_status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserMediaSetting extends ProtoAdapter<UserMediaSetting> {
    public ProtoAdapter_UserMediaSetting() {
      super(FieldEncoding.LENGTH_DELIMITED, UserMediaSetting.class);
    }

    @Override
    public int encodedSize(UserMediaSetting value) {
      // Each nested setting is sized through EquipmentSetting.ADAPTER, including its tag and
      // length prefix. The total must equal the byte count that encode writes for the same
      // message.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + EquipmentSetting.ADAPTER.encodedSizeWithTag(2, value.video_status)
          + EquipmentSetting.ADAPTER.encodedSizeWithTag(3, value.audio_status)
          + EquipmentSetting.ADAPTER.encodedSizeWithTag(4, value.beauty_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserMediaSetting value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      EquipmentSetting.ADAPTER.encodeWithTag(writer, 2, value.video_status);
      EquipmentSetting.ADAPTER.encodeWithTag(writer, 3, value.audio_status);
      EquipmentSetting.ADAPTER.encodeWithTag(writer, 4, value.beauty_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserMediaSetting decode(ProtoReader reader) throws IOException {
      // A fresh Builder gives an empty id and null settings for any tag the input lacks.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each nested setting is decoded as a whole submessage. A repeated tag replaces the
          // earlier setting rather than merging with it.
          case 2: builder.video_status(EquipmentSetting.ADAPTER.decode(reader)); break;
          case 3: builder.audio_status(EquipmentSetting.ADAPTER.decode(reader)); break;
          case 4: builder.beauty_status(EquipmentSetting.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserMediaSetting redact(UserMediaSetting value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into each present nested setting through its own adapter. The null
      // checks keep redact from being called on an absent setting.
      if (builder.video_status != null) builder.video_status = EquipmentSetting.ADAPTER.redact(builder.video_status);
      if (builder.audio_status != null) builder.audio_status = EquipmentSetting.ADAPTER.redact(builder.audio_status);
      if (builder.beauty_status != null) builder.beauty_status = EquipmentSetting.ADAPTER.redact(builder.beauty_status);
      // Unrecognized bytes are dropped from the outer message, and the id passes through
      // unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
