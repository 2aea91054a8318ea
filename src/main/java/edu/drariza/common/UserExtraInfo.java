/*
 * Immutable protobuf message with a single EvStaticRole field (tag 1), which can also be passed as
 * an Android Parcelable through CREATOR. ADAPTER encodes the field and then the unknown-field
 * bytes. Decoding goes through a Builder that starts at EvStaticRoleUnknown, so a missing field
 * gives that constant. newBuilder and build round-trip a message while keeping its unknown fields;
 * redact drops them.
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

public final class UserExtraInfo extends AndroidMessage<UserExtraInfo, UserExtraInfo.Builder> {
  public static final ProtoAdapter<UserExtraInfo> ADAPTER = new ProtoAdapter_UserExtraInfo();

  public static final Parcelable.Creator<UserExtraInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final EvStaticRole DEFAULT_EV_STATIC_ROLE = EvStaticRole.EvStaticRoleUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.EvStaticRole#ADAPTER"
  )
  public final EvStaticRole ev_static_role;

  public UserExtraInfo(EvStaticRole ev_static_role) {
    // Creating the message with empty unknown fields means only ev_static_role is encoded.
    this(ev_static_role, ByteString.EMPTY);
  }

  public UserExtraInfo(EvStaticRole ev_static_role, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ev_static_role = ev_static_role;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ev_static_role = ev_static_role;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserExtraInfo)) return false;
    UserExtraInfo o = (UserExtraInfo) other;
    // Unknown bytes count toward equality as well as the role.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ev_static_role, o.ev_static_role);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ev_static_role != null ? ev_static_role.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ev_static_role != null) builder.append(", ev_static_role=").append(ev_static_role);
    // The replace swaps the leading ", " for the prefix; with a null role the builder is empty and
    // the result is "UserExtraInfo{}".
    return builder.replace(0, 2, "UserExtraInfo{").append('}').toString();
  }

  public static final class ProtoAdapter_UserExtraInfo extends ProtoAdapter<UserExtraInfo> {
    public ProtoAdapter_UserExtraInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserExtraInfo.class);
    }

    @Override
    public int encodedSize(UserExtraInfo value) {
      // A null role adds 0 bytes, matching encode, which writes nothing for it.
      return EvStaticRole.ADAPTER.encodedSizeWithTag(1, value.ev_static_role)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserExtraInfo value) throws IOException {
      EvStaticRole.ADAPTER.encodeWithTag(writer, 1, value.ev_static_role);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserExtraInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Decoding through the shared EvStaticRole adapter throws
              // EnumConstantNotFoundException for numbers it cannot map.
              builder.ev_static_role(EvStaticRole.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unmapped number is stored as a varint unknown field under tag 1, so it
              // survives re-encoding while the role stays at its default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Fields other than tag 1 are skipped here but kept as unknown fields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop; the token from beginMessage closes this message and returns the
      // skipped bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserExtraInfo redact(UserExtraInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; the role is copied as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserExtraInfo, Builder> {
    public EvStaticRole ev_static_role;

    public Builder() {
      // A decoded message that lacks tag 1 therefore has EvStaticRoleUnknown rather than null.
      ev_static_role = EvStaticRole.EvStaticRoleUnknown;
    }

    public Builder ev_static_role(EvStaticRole ev_static_role) {
      this.ev_static_role = ev_static_role;
      return this;
    }

    @Override
    public UserExtraInfo build() {
      // The message is built from the role plus every unknown byte added through the Builder.
      return new UserExtraInfo(ev_static_role, super.buildUnknownFields());
    }
  }
}
