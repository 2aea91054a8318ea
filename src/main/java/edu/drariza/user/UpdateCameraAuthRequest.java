/*
 * Defines an immutable protobuf message for the Wire runtime on Android that sets whether a room
 * has camera authorization, with the room id under tag 1 and a boxed boolean under tag 2. Messages
 * come from the Builder or the constructors, and the nested adapter converts them to and from
 * bytes, with a fresh Builder defaulting to "" and false during decode. Tags outside the two known
 * ones are kept as unknown fields and re-emitted when the message is encoded.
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

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

public final class UpdateCameraAuthRequest extends AndroidMessage<UpdateCameraAuthRequest, UpdateCameraAuthRequest.Builder> {
  public static final ProtoAdapter<UpdateCameraAuthRequest> ADAPTER = new ProtoAdapter_UpdateCameraAuthRequest();

  public static final Parcelable.Creator<UpdateCameraAuthRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  /**
   * Boxed rather than primitive so the field can be null, which the constructors allow and which
   * toString, equals and hashCode each handle.
   */
  public static final Boolean DEFAULT_HAS_CAMERA_AUTH = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_camera_auth;

  public UpdateCameraAuthRequest(String room_id, Boolean has_camera_auth) {
    this(room_id, has_camera_auth, ByteString.EMPTY);
  }

  /**
   * Does no null check, so a null flag passed here stays null, unlike the false a default Builder
   * supplies.
   */
  public UpdateCameraAuthRequest(String room_id, Boolean has_camera_auth, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.has_camera_auth = has_camera_auth;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.has_camera_auth = has_camera_auth;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateCameraAuthRequest)) return false;
    UpdateCameraAuthRequest o = (UpdateCameraAuthRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(has_camera_auth, o.has_camera_auth);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // Boolean.hashCode gives fixed values for true and false, so only the flag and the room id
      // vary the fold over the unknown-field hash.
      result = result * 37 + (has_camera_auth != null ? has_camera_auth.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (has_camera_auth != null) builder.append(", has_camera_auth=").append(has_camera_auth);
    return DisplayUtils.replace(builder, 0, 2, "UpdateCameraAuthRequest{", '}');
  }

  public static final class ProtoAdapter_UpdateCameraAuthRequest extends ProtoAdapter<UpdateCameraAuthRequest> {
    public ProtoAdapter_UpdateCameraAuthRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateCameraAuthRequest.class);
    }

    @Override
    public int encodedSize(UpdateCameraAuthRequest value) {
      // A set flag costs one key byte plus one varint byte, so true or false adds 2; room_id "r1"
      // adds 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_camera_auth)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateCameraAuthRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      // The flag is written after the room id, and unknown bytes last, mirroring the order
      // encodedSize sums them.
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_camera_auth);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateCameraAuthRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // A later occurrence of tag 2 in the input replaces an earlier one, since each case
          // simply calls the setter again.
          case 2: builder.has_camera_auth(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Collects the bytes skipped by readUnknownField in the default branch and attaches them
      // before build, so they are re-emitted on encode.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateCameraAuthRequest redact(UpdateCameraAuthRequest value) {
      Builder builder = value.newBuilder();
      // No known field is marked for redaction, so the room id and flag pass through and only
      // unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateCameraAuthRequest, Builder> {
    public String room_id;

    public Boolean has_camera_auth;

    public Builder() {
      room_id = "";
      // Starting at false means an input lacking tag 2 decodes as no camera authorization rather
      // than null.
      has_camera_auth = false;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder has_camera_auth(Boolean has_camera_auth) {
      this.has_camera_auth = has_camera_auth;
      return this;
    }

    @Override
    public UpdateCameraAuthRequest build() {
      // buildUnknownFields gathers every unknown field added to this Builder, including those
      // copied in by newBuilder.
      return new UpdateCameraAuthRequest(room_id, has_camera_auth, super.buildUnknownFields());
    }
  }
}
