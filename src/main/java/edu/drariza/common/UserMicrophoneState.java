/*
 * Holds four microphone flags and a counter as an immutable protobuf message, with a Builder and a
 * private adapter. Decoding reads tags into a Builder seeded with defaults and then builds.
 * Encoding writes tags 1 to 4 followed by any unrecognised bytes. Copying goes through newBuilder,
 * the setters and build, and an instance never changes. equals, hashCode, toString and the adapter
 * each cover all four fields plus the unrecognised bytes, so a new field must be added to each of
 * them.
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
 * A user's microphone as the room sees it: switched on, allowed to push audio, authorised by the teacher; version orders the updates.
 */
public final class UserMicrophoneState extends AndroidMessage<UserMicrophoneState, UserMicrophoneState.Builder> {
  /**
   * Passed to every instance's super call and to CREATOR, so it is declared before CREATOR.
   */
  public static final ProtoAdapter<UserMicrophoneState> ADAPTER = new ProtoAdapter_UserMicrophoneState();

  /**
   * A parcel holds the encoded form, so decoding it back keeps unrecognised fields.
   */
  public static final Parcelable.Creator<UserMicrophoneState> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Builder constructor applies these defaults. The constructors below do not, so they can
   * hold nulls.
   */
  public static final Boolean DEFAULT_MICROPHONE_OPEN = false;

  public static final Boolean DEFAULT_ENABLE_PUSH_AUDIO = false;

  public static final Boolean DEFAULT_HAS_AUTH = false;

  public static final Integer DEFAULT_VERSION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean microphone_open;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_push_audio;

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
   * Begins with empty unrecognised bytes, which makes it unequal to a decoded copy carrying extra
   * tags.
   */
  public UserMicrophoneState(Boolean microphone_open, Boolean enable_push_audio, Boolean has_auth, Integer version) {
    this(microphone_open, enable_push_audio, has_auth, version, ByteString.EMPTY);
  }

  /**
   * Values are stored without checks. Null fields are later skipped by encode and by toString.
   */
  public UserMicrophoneState(Boolean microphone_open, Boolean enable_push_audio, Boolean has_auth, Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.microphone_open = microphone_open;
    this.enable_push_audio = enable_push_audio;
    this.has_auth = has_auth;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    // The builder is a separate holder. Changing it leaves this instance as it was, and build
    // makes a new one.
    Builder builder = new Builder();
    builder.microphone_open = microphone_open;
    builder.enable_push_audio = enable_push_audio;
    builder.has_auth = has_auth;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserMicrophoneState)) return false;
    UserMicrophoneState o = (UserMicrophoneState) other;
    // Unrecognised bytes are compared first, so identical flags and version still differ when one
    // side was decoded with an extra tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(microphone_open, o.microphone_open)
        && Internal.equals(enable_push_audio, o.enable_push_audio)
        && Internal.equals(has_auth, o.has_auth)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // Reads the inherited cache, where 0 means not computed. A true hash of 0 is recomputed each
    // call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (microphone_open != null ? microphone_open.hashCode() : 0);
      result = result * 37 + (enable_push_audio != null ? enable_push_audio.hashCode() : 0);
      // has_auth=false contributes 1237 and true contributes 1231. With the running value r, this
      // step gives r*37+1237 for false.
      result = result * 37 + (has_auth != null ? has_auth.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (microphone_open != null) builder.append(", microphone_open=").append(microphone_open);
    if (enable_push_audio != null) builder.append(", enable_push_audio=").append(enable_push_audio);
    if (has_auth != null) builder.append(", has_auth=").append(has_auth);
    if (version != null) builder.append(", version=").append(version);
    // The first ", " is replaced by the class name. For example, only version=3 gives
    // "UserMicrophoneState{version=3}", and all nulls give "UserMicrophoneState{}".
    return builder.replace(0, 2, "UserMicrophoneState{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserMicrophoneState, Builder> {
    public Boolean microphone_open;

    public Boolean enable_push_audio;

    public Boolean has_auth;

    public Integer version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      microphone_open = DEFAULT_MICROPHONE_OPEN;
      enable_push_audio = DEFAULT_ENABLE_PUSH_AUDIO;
      has_auth = DEFAULT_HAS_AUTH;
      version = DEFAULT_VERSION;
    }

    public Builder microphone_open(Boolean microphone_open) {
      this.microphone_open = microphone_open;
      return this;
    }

    public Builder enable_push_audio(Boolean enable_push_audio) {
      this.enable_push_audio = enable_push_audio;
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
    public UserMicrophoneState build() {
      // Whatever the setters left, null included, goes straight into the instance.
      return new UserMicrophoneState(microphone_open, enable_push_audio, has_auth, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserMicrophoneState extends ProtoAdapter<UserMicrophoneState> {
    public ProtoAdapter_UserMicrophoneState() {
      // Nested instances are framed with a length prefix because the encoding is LENGTH_DELIMITED.
      super(FieldEncoding.LENGTH_DELIMITED, UserMicrophoneState.class);
    }

    @Override
    public int encodedSize(UserMicrophoneState value) {
      // Must equal what encode writes. With only microphone_open=true set and the others null, the
      // size is 2 bytes: a tag plus a one-byte value. A negative version adds 11 bytes, because
      // the int32 is sign-extended to a 10-byte varint.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.microphone_open)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_push_audio)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_auth)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserMicrophoneState value) throws IOException {
      // A null field is skipped. A false or 0 field is still written, since it is non-null.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.microphone_open);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_push_audio);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_auth);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.version);
      // Unrecognised bytes always follow the known fields, whatever their position in the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserMicrophoneState decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at the end of this message. A repeated tag replaces
      // the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.microphone_open(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.enable_push_audio(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.has_auth(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // The reader keeps every other tag until endMessageAndGetUnknownFields returns them
            // with the token from beginMessage.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserMicrophoneState redact(UserMicrophoneState value) {
      // Only the unrecognised bytes are removed. The flags and version stay as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
