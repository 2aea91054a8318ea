/*
 * Carries one int32 version number under tag 1 as an immutable Wire protobuf message. Builder
 * starts version at 0, so a decoded message without tag 1 reads 0. The public constructors also
 * accept null, and a null version is left out of the encoding. ADAPTER handles sizing, encoding,
 * decoding and redaction, CREATOR reuses it for Parcels, and unrecognised tags survive a round
 * trip as unknown bytes.
 */
package edu.drariza.student.list;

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
import java.util.List;

import okio.ByteString;

/**
 * The user list notice of the room channel: its version rises when the list changes. Its callers show no wire tag: the field is numbered 1.
 */
public final class UserListMetaChannelData extends AndroidMessage<UserListMetaChannelData, UserListMetaChannelData.Builder> {
  public static final ProtoAdapter<UserListMetaChannelData> ADAPTER = new ProtoAdapter_UserListMetaChannelData();

  public static final Parcelable.Creator<UserListMetaChannelData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The same value Builder sets at start.
   */
  public static final Integer DEFAULT_VERSION = 0;

  /**
   * Example: version 5 encodes as a tag byte plus a one-byte varint, 2 bytes in all. A negative
   * int32 is sign-extended to a 10-byte varint, so it takes 11 bytes with its tag.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  public UserListMetaChannelData(Integer version) {
    this(version, ByteString.EMPTY);
  }

  public UserListMetaChannelData(Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserListMetaChannelData)) return false;
    UserListMetaChannelData o = (UserListMetaChannelData) other;
    // The version and the unknown bytes must both match; Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The Integer's hash is its own value, so this adds the version to 37 times the
      // unknown-bytes hash; a null version adds 0.
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    // For example, version 7 gives UserListMetaChannelData{version=7}, and a null version gives
    // UserListMetaChannelData{}.
    return builder.replace(0, 2, "UserListMetaChannelData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserListMetaChannelData, Builder> {
    public Integer version;

    public Builder() {
      // Ensures that an absent tag 1 decodes as 0, not null.
      version = 0;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public UserListMetaChannelData build() {
      return new UserListMetaChannelData(version, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserListMetaChannelData extends ProtoAdapter<UserListMetaChannelData> {
    public ProtoAdapter_UserListMetaChannelData() {
      super(FieldEncoding.LENGTH_DELIMITED, UserListMetaChannelData.class);
    }

    @Override
    public int encodedSize(UserListMetaChannelData value) {
      // Must match encode: a null version adds 0 bytes, and 0 itself adds 2.
      return 0
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserListMetaChannelData value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserListMetaChannelData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserListMetaChannelData redact(UserListMetaChannelData value) {
      // The version is kept; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
