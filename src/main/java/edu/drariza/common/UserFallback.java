/*
 * Immutable protobuf message holding two string ids, room_id (tag 1) and user_id (tag 2), which
 * can also be passed as an Android Parcelable through CREATOR. ADAPTER writes both strings in tag
 * order followed by the unknown-field bytes. Decoding sets each id on a Builder whose defaults are
 * empty strings, so missing fields never decode as null. newBuilder keeps unknown fields for round
 * trips, and redact removes them.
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

public final class UserFallback extends AndroidMessage<UserFallback, UserFallback.Builder> {
  public static final ProtoAdapter<UserFallback> ADAPTER = new ProtoAdapter_UserFallback();

  public static final Parcelable.Creator<UserFallback> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Builder below sets its own empty strings rather than reading these constants.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public UserFallback(String room_id, String user_id) {
    // Passing empty unknown fields means only the two ids are encoded.
    this(room_id, user_id, ByteString.EMPTY);
  }

  public UserFallback(String room_id, String user_id, ByteString unknownFields) {
    // Null ids are accepted here; they are skipped when encoding and when printing.
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserFallback)) return false;
    UserFallback o = (UserFallback) other;
    // Unknown bytes must match too, so otherwise equal ids can still compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37, so room_id="a" with user_id="b" usually hashes differently
      // from the reverse.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (user_id != null) builder.append(", user_id=").append(user_id);
    // The first ", " is replaced by the prefix; if both ids are null the result is
    // "UserFallback{}".
    return builder.replace(0, 2, "UserFallback{").append('}').toString();
  }

  public static final class ProtoAdapter_UserFallback extends ProtoAdapter<UserFallback> {
    public ProtoAdapter_UserFallback() {
      super(FieldEncoding.LENGTH_DELIMITED, UserFallback.class);
    }

    @Override
    public int encodedSize(UserFallback value) {
      // A null id contributes 0 bytes, matching encode, which omits it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserFallback value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserFallback decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last room_id read wins; tag 2
          // below behaves the same way.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          // Other tags are skipped but buffered by the reader as unknown fields.
          default: reader.readUnknownField(tag); break;
        }
      }
      // Runs after the loop so that the token from beginMessage closes this message and hands back
      // the skipped bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserFallback redact(UserFallback value) {
      Builder builder = value.newBuilder();
      // Both ids are kept; only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserFallback, Builder> {
    public String room_id;

    public String user_id;

    public Builder() {
      // These empty defaults are what a decoded message holds for any id missing from the input.
      room_id = "";
      user_id = "";
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public UserFallback build() {
      // Combines both ids with the unknown bytes gathered through addUnknownField and
      // addUnknownFields.
      return new UserFallback(room_id, user_id, super.buildUnknownFields());
    }
  }
}
