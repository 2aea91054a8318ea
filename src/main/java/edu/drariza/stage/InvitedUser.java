/*
 * Protobuf message with no declared fields: every tag read from the wire is kept as an unknown
 * field, and encoding writes those bytes back unchanged. Equality and hashing rest on those bytes
 * alone, while toString shows none of them. CREATOR parcels it through the same adapter.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * A user the teacher invited onto the stage. No caller reads or writes a field of it: it carries none (unknown fields pass through).
 */
public final class InvitedUser extends AndroidMessage<InvitedUser, InvitedUser.Builder> {
  public static final ProtoAdapter<InvitedUser> ADAPTER = new ProtoAdapter_InvitedUser();

  public static final Parcelable.Creator<InvitedUser> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public InvitedUser() {
    this(ByteString.EMPTY);
  }

  public InvitedUser(ByteString unknownFields) {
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
    if (!(other instanceof InvitedUser)) return false;
    // Two instances are equal exactly when their unknown bytes match, so two built with no content
    // are equal.
    return unknownFields().equals(((InvitedUser) other).unknownFields());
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
    // The buffer is always empty here, so replace clamps its range and the result is always
    // "InvitedUser{}", whatever the unknown fields hold.
    return builder.replace(0, 2, "InvitedUser{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<InvitedUser, Builder> {
    public Builder() {
    }

    @Override
    public InvitedUser build() {
      return new InvitedUser(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvitedUser extends ProtoAdapter<InvitedUser> {
    public ProtoAdapter_InvitedUser() {
      super(FieldEncoding.LENGTH_DELIMITED, InvitedUser.class);
    }

    @Override
    public int encodedSize(InvitedUser value) {
      // The whole encoding is the stored unknown bytes, so its size is their length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvitedUser value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvitedUser decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no known tags, each tag falls to this branch and is collected for the unknown
          // fields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvitedUser redact(InvitedUser value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields removes the only content this message has, so the redacted
      // copy carries nothing.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
