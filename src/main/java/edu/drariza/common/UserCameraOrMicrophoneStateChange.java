/*
 * Defines a Wire protobuf message with no declared fields that Android can parcel through CREATOR.
 * Decoding reads every tag as unknown and stores the bytes in unknownFields. Encoding writes those
 * bytes back unchanged, so whatever a sender put in passes through intact. equals and hashCode
 * compare only those bytes.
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
 * The notice that a user's camera or microphone state changed, sent on the channel; no caller reads a
 * field of it yet.
 */
public final class UserCameraOrMicrophoneStateChange extends AndroidMessage<UserCameraOrMicrophoneStateChange, UserCameraOrMicrophoneStateChange.Builder> {
  /**
   * Declared before CREATOR, which is built from it during class initialisation.
   */
  public static final ProtoAdapter<UserCameraOrMicrophoneStateChange> ADAPTER = new ProtoAdapter_UserCameraOrMicrophoneStateChange();

  public static final Parcelable.Creator<UserCameraOrMicrophoneStateChange> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UserCameraOrMicrophoneStateChange() {
    this(ByteString.EMPTY);
  }

  public UserCameraOrMicrophoneStateChange(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCameraOrMicrophoneStateChange)) return false;
    UserCameraOrMicrophoneStateChange o = (UserCameraOrMicrophoneStateChange) other;
    // With no declared fields, two notices are equal exactly when their unknown bytes are, so two
    // empty ones are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; it is
    // the hash of the unknown bytes.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The StringBuilder is always empty here, so replace only inserts the prefix and the result is
    // always UserCameraOrMicrophoneStateChange{}, whatever the unknown fields hold.
    return builder.replace(0, 2, "UserCameraOrMicrophoneStateChange{").append('}').toString();
  }

  /**
   * Only unknown fields can be set, through the inherited addUnknownField methods, and build()
   * passes them to the message.
   */
  public static final class Builder extends Message.Builder<UserCameraOrMicrophoneStateChange, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserCameraOrMicrophoneStateChange build() {
      return new UserCameraOrMicrophoneStateChange(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserCameraOrMicrophoneStateChange extends ProtoAdapter<UserCameraOrMicrophoneStateChange> {
    public ProtoAdapter_UserCameraOrMicrophoneStateChange() {
      super(FieldEncoding.LENGTH_DELIMITED, UserCameraOrMicrophoneStateChange.class);
    }

    @Override
    public int encodedSize(UserCameraOrMicrophoneStateChange value) {
      // Only the unknown bytes count, so an empty notice encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCameraOrMicrophoneStateChange value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCameraOrMicrophoneStateChange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag falls here, so each field the sender wrote is kept by the reader and
          // returned below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCameraOrMicrophoneStateChange redact(UserCameraOrMicrophoneStateChange value) {
      // Clearing the unknown fields leaves nothing, so the redacted copy always equals an empty
      // notice.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
