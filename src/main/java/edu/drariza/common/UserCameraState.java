/*
 * Holds four camera flags and a counter as an immutable protobuf message, with a nested Builder to
 * assemble it and a private adapter that converts it to and from the wire format. Decoding walks
 * the tagged fields into a Builder seeded with defaults, then builds. Encoding writes tags 1 to 4
 * in order and then appends any bytes it did not recognise. newBuilder copies an instance back
 * into a Builder, so a change goes instance, then builder, then setters, then build. equals,
 * hashCode, toString, newBuilder and the adapter each list all four fields, so a new field must be
 * added to every one of them.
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

import okio.ByteString;

/**
 * A user's camera as the room sees it: switched on, allowed to push video, authorised by the teacher; version orders the updates.
 */
public final class UserCameraState extends AndroidMessage<UserCameraState, UserCameraState.Builder> {
  /**
   * A single shared adapter is passed to every instance's super call and to CREATOR. It is
   * declared first so that it is already set when CREATOR is initialised.
   */
  public static final ProtoAdapter<UserCameraState> ADAPTER = new ProtoAdapter_UserCameraState();

  /**
   * Android parcels carry the encoded bytes, so a parcelled copy goes through ADAPTER and keeps
   * its unrecognised fields.
   */
  public static final Parcelable.Creator<UserCameraState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only the Builder constructor applies these defaults. The public constructors store whatever
   * they are given, nulls included.
   */
  public static final Boolean DEFAULT_CAMERA_OPEN = false;

  public static final Boolean DEFAULT_ENABLE_PUSH_VIDEO = false;

  public static final Boolean DEFAULT_HAS_AUTH = false;

  public static final Integer DEFAULT_VERSION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean camera_open;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_push_video;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_auth;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * Starts with no unrecognised bytes, so it compares unequal to a decoded copy that carried extra
   * tags.
   */
  public UserCameraState(Boolean camera_open, Boolean enable_push_video, Boolean has_auth, Integer version) {
    this(camera_open, enable_push_video, has_auth, version, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the raw encoded bytes of tags this class does not know. Keeping them lets
   * a re-encode pass them on.
   */
  public UserCameraState(Boolean camera_open, Boolean enable_push_video, Boolean has_auth, Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.camera_open = camera_open;
    this.enable_push_video = enable_push_video;
    this.has_auth = has_auth;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets the same field values and unrecognised bytes. Setters on it leave this
    // instance untouched.
    Builder builder = new Builder();
    builder.camera_open = camera_open;
    builder.enable_push_video = enable_push_video;
    builder.has_auth = has_auth;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCameraState)) return false;
    UserCameraState o = (UserCameraState) other;
    // Unrecognised bytes take part in equality, so two states with the same four fields differ
    // when only one was decoded with an extra tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(camera_open, o.camera_open)
        && Internal.equals(enable_push_video, o.enable_push_video)
        && Internal.equals(has_auth, o.has_auth)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which 0 means not yet computed. A state whose hash really
    // is 0 is recomputed on every call and gives the same answer each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean hashes are 1231 for true and 1237 for false. With unrecognised-byte hash h and
      // camera_open=true, this step gives h*37+1231.
      result = result * 37 + (camera_open != null ? camera_open.hashCode() : 0);
      result = result * 37 + (enable_push_video != null ? enable_push_video.hashCode() : 0);
      result = result * 37 + (has_auth != null ? has_auth.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (camera_open != null) builder.append(", camera_open=").append(camera_open);
    if (enable_push_video != null) builder.append(", enable_push_video=").append(enable_push_video);
    if (has_auth != null) builder.append(", has_auth=").append(has_auth);
    if (version != null) builder.append(", version=").append(version);
    // Each present field added a leading ", ", and replace swaps the first one for the class name.
    // For example, only camera_open=true gives "UserCameraState{camera_open=true}", and with every
    // field null the empty builder becomes "UserCameraState{}".
    return builder.replace(0, 2, "UserCameraState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserCameraState, Builder> {
    public Boolean camera_open;

    public Boolean enable_push_video;

    public Boolean has_auth;

    public Integer version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      camera_open = DEFAULT_CAMERA_OPEN;
      enable_push_video = DEFAULT_ENABLE_PUSH_VIDEO;
      has_auth = DEFAULT_HAS_AUTH;
      version = DEFAULT_VERSION;
    }

    public Builder camera_open(Boolean camera_open) {
      this.camera_open = camera_open;
      return this;
    }

    public Builder enable_push_video(Boolean enable_push_video) {
      this.enable_push_video = enable_push_video;
      return this;
    }

    public Builder has_auth(Boolean has_auth) {
      this.has_auth = has_auth;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public UserCameraState build() {
      // Values pass through unchanged, so a setter given null yields a null field.
      return new UserCameraState(camera_open, enable_push_video, has_auth, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserCameraState extends ProtoAdapter<UserCameraState> {
    public ProtoAdapter_UserCameraState() {
      // LENGTH_DELIMITED means that, when nested in another message, this one is written as a
      // length prefix followed by its encoded bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserCameraState.class);
    }

    @Override
    public int encodedSize(UserCameraState value) {
      // Must equal the byte count encode writes, and null fields add 0. Built from defaults, each
      // field costs a one-byte tag plus a one-byte value, 8 bytes in all. A negative version is
      // sign-extended to a 10-byte varint, so it costs 11.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.camera_open)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_push_video)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_auth)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCameraState value) throws IOException {
      // encodeWithTag skips null values, but false and 0 are non-null and are still written.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.camera_open);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_push_video);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_auth);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version);
      // Unrecognised bytes always come last, so their position relative to the known fields can
      // differ from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCameraState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.camera_open(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.enable_push_video(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.has_auth(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The reader keeps each unknown field, and endMessageAndGetUnknownFields returns them.
            // It needs the token that beginMessage gave for this same message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCameraState redact(UserCameraState value) {
      // Only unrecognised bytes are dropped, since none of the four fields is marked for
      // redaction. An input with no such bytes comes back equal.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
