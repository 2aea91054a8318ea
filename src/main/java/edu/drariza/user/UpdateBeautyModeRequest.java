/*
 * Holds a room_id string at tag 1 and a UserBeautyMode enum at tag 2 as an immutable protobuf
 * message that can be sent through an Android Parcel. Builder gathers the values, and build()
 * joins them with buffered unknown fields. The private adapter encodes the string and the enum
 * number, then the kept unknown bytes. On decode, an enum number with no matching constant is kept
 * as a raw unknown field rather than failing the message.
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

import java.io.IOException;

import okio.ByteString;

import edu.drariza.common.UserBeautyMode;

/**
 * Sets this user's beauty mode in a room (nothing builds one yet; fields inferred).
 */
public final class UpdateBeautyModeRequest extends AndroidMessage<UpdateBeautyModeRequest, UpdateBeautyModeRequest.Builder> {
  /**
   * Shared codec; the constructor passes it to the superclass, and CREATOR reuses it for Parcel
   * reads.
   */
  public static final ProtoAdapter<UpdateBeautyModeRequest> ADAPTER = new ProtoAdapter_UpdateBeautyModeRequest();

  public static final Parcelable.Creator<UpdateBeautyModeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  /**
   * The Builder starts from this constant, so a message with no tag 2, or with an unmatched enum
   * number, yields UserBeautyModeUnknown and not null.
   */
  public static final UserBeautyMode DEFAULT_USER_BEAUTY_MODE = UserBeautyMode.UserBeautyModeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * The enum travels as its number, through the adapter declared on UserBeautyMode.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.UserBeautyMode#ADAPTER"
  )
  public final UserBeautyMode user_beauty_mode;

  public UpdateBeautyModeRequest(String room_id, UserBeautyMode user_beauty_mode) {
    this(room_id, user_beauty_mode, ByteString.EMPTY);
  }

  public UpdateBeautyModeRequest(String room_id, UserBeautyMode user_beauty_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.user_beauty_mode = user_beauty_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.user_beauty_mode = user_beauty_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateBeautyModeRequest)) return false;
    UpdateBeautyModeRequest o = (UpdateBeautyModeRequest) other;
    // Enum constants compare by identity through Internal.equals; room_id, user_beauty_mode and
    // the unknown bytes must all match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_beauty_mode, o.user_beauty_mode);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_beauty_mode != null ? user_beauty_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_beauty_mode != null) builder.append(", user_beauty_mode=").append(user_beauty_mode);
    // A null room_id with mode set gives UpdateBeautyModeRequest{user_beauty_mode=…}, because the
    // prefix replaces the first ", ".
    return builder.replace(0, 2, "UpdateBeautyModeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateBeautyModeRequest, Builder> {
    public String room_id;

    public UserBeautyMode user_beauty_mode;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      user_beauty_mode = DEFAULT_USER_BEAUTY_MODE;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_beauty_mode(UserBeautyMode user_beauty_mode) {
      this.user_beauty_mode = user_beauty_mode;
      return this;
    }

    @Override
    public UpdateBeautyModeRequest build() {
      return new UpdateBeautyModeRequest(room_id, user_beauty_mode, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateBeautyModeRequest extends ProtoAdapter<UpdateBeautyModeRequest> {
    public ProtoAdapter_UpdateBeautyModeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateBeautyModeRequest.class);
    }

    @Override
    public int encodedSize(UpdateBeautyModeRequest value) {
      // Must agree with encode: the room_id bytes plus the enum's varint-encoded number under tag
      // 2 plus the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + UserBeautyMode.ADAPTER.encodedSizeWithTag(2, value.user_beauty_mode)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateBeautyModeRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      UserBeautyMode.ADAPTER.encodeWithTag(writer, 2, value.user_beauty_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateBeautyModeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // The enum adapter throws EnumConstantNotFoundException when the wire number matches
              // no UserBeautyMode constant.
              builder.user_beauty_mode(UserBeautyMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The field keeps the Builder default, and the raw number is stored as a varint
              // unknown field under tag 2, so encode writes it out again after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any tag other than 1 or 2 is skipped and held by the reader.
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened by beginMessage and appends the skipped bytes, including none
      // when every tag was known.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateBeautyModeRequest redact(UpdateBeautyModeRequest value) {
      // room_id and user_beauty_mode survive; the unknown bytes, including any raw enum number
      // kept at tag 2, are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
