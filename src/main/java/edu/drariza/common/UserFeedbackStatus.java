/*
 * A protobuf message with no known fields. Every decoded tag is kept as unrecognised bytes and
 * written back unchanged, so whatever the peer sends survives a decode, encode or parcel round
 * trip. equals and hashCode depend only on those bytes. toString always yields
 * "UserFeedbackStatus{}" because nothing is ever appended before the prefix.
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
 * The feedback state of a user that the room state carries; the app reads none of its fields.
 */
public final class UserFeedbackStatus extends AndroidMessage<UserFeedbackStatus, UserFeedbackStatus.Builder> {
  public static final ProtoAdapter<UserFeedbackStatus> ADAPTER = new ProtoAdapter_UserFeedbackStatus();

  public static final Parcelable.Creator<UserFeedbackStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * An empty instance encodes to zero bytes.
   */
  public UserFeedbackStatus() {
    this(ByteString.EMPTY);
  }

  public UserFeedbackStatus(ByteString unknownFields) {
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
    if (!(other instanceof UserFeedbackStatus)) return false;
    UserFeedbackStatus o = (UserFeedbackStatus) other;
    // Two instances are equal only when their raw bytes match exactly, field order included.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash of the bytes is cached in the inherited field, where 0 marks it as not yet
      // computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here. replace clamps its end to the length 0 and simply inserts
    // the prefix.
    return builder.replace(0, 2, "UserFeedbackStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserFeedbackStatus, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserFeedbackStatus build() {
      return new UserFeedbackStatus(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserFeedbackStatus extends ProtoAdapter<UserFeedbackStatus> {
    public ProtoAdapter_UserFeedbackStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, UserFeedbackStatus.class);
    }

    @Override
    public int encodedSize(UserFeedbackStatus value) {
      // The size is just the kept bytes, so an empty instance contributes only its length prefix
      // when nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserFeedbackStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserFeedbackStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No case exists, so every tag lands here and the reader captures it.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserFeedbackStatus redact(UserFeedbackStatus value) {
      // Redaction drops every byte, so the result always equals new UserFeedbackStatus().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
