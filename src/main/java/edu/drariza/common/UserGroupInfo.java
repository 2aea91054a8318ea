/*
 * Carries no known fields. The adapter reads every tag as unrecognised and writes the captured
 * bytes back, so the message acts as an opaque container that survives decoding, encoding and
 * parcelling. Equality and hashing rest on those bytes alone.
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
 * The group the user is in.
 */
public final class UserGroupInfo extends AndroidMessage<UserGroupInfo, UserGroupInfo.Builder> {
  public static final ProtoAdapter<UserGroupInfo> ADAPTER = new ProtoAdapter_UserGroupInfo();

  public static final Parcelable.Creator<UserGroupInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UserGroupInfo() {
    // Starts with no bytes, so it encodes to nothing.
    this(ByteString.EMPTY);
  }

  public UserGroupInfo(ByteString unknownFields) {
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
    if (!(other instanceof UserGroupInfo)) return false;
    UserGroupInfo o = (UserGroupInfo) other;
    // The bytes are compared exactly, so the same fields in a different order compare unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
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
    // Always "UserGroupInfo{}", since no field is appended before replace inserts the prefix.
    return builder.replace(0, 2, "UserGroupInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGroupInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserGroupInfo build() {
      return new UserGroupInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGroupInfo extends ProtoAdapter<UserGroupInfo> {
    public ProtoAdapter_UserGroupInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGroupInfo.class);
    }

    @Override
    public int encodedSize(UserGroupInfo value) {
      // Must match what encode writes, which is just these bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGroupInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGroupInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No case matches, so the reader stores each field for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserGroupInfo redact(UserGroupInfo value) {
      // Clearing leaves nothing, so redacting any instance returns an empty one.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
