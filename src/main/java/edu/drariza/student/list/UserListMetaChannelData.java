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

import okio.ByteString;

/**
 * The user list notice of the room channel; no caller reads a field of it yet.
 */
public final class UserListMetaChannelData extends AndroidMessage<UserListMetaChannelData, UserListMetaChannelData.Builder> {
  public static final ProtoAdapter<UserListMetaChannelData> ADAPTER = new ProtoAdapter_UserListMetaChannelData();

  public static final Parcelable.Creator<UserListMetaChannelData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UserListMetaChannelData() {
    this(ByteString.EMPTY);
  }

  public UserListMetaChannelData(ByteString unknownFields) {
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
    if (!(other instanceof UserListMetaChannelData)) return false;
    UserListMetaChannelData o = (UserListMetaChannelData) other;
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
    return builder.replace(0, 2, "UserListMetaChannelData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserListMetaChannelData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserListMetaChannelData build() {
      return new UserListMetaChannelData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserListMetaChannelData extends ProtoAdapter<UserListMetaChannelData> {
    public ProtoAdapter_UserListMetaChannelData() {
      super(FieldEncoding.LENGTH_DELIMITED, UserListMetaChannelData.class);
    }

    @Override
    public int encodedSize(UserListMetaChannelData value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserListMetaChannelData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserListMetaChannelData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
