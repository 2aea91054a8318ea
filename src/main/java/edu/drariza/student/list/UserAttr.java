/*
 * Describes one user entry as an immutable Wire protobuf message: a string id under tag 1, a
 * string entry timestamp under tag 2 and an online flag under tag 3. Builder starts every field at
 * an empty string or false, so a decoded entry never holds nulls, although the public constructors
 * accept them. ADAPTER drives sizing, encoding, decoding and redaction, and CREATOR reuses it for
 * Parcels. Unrecognised tags are kept as unknown bytes through a round trip.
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
 * One user of the room's user list (GetUserListResponse.user_list). Its callers show no wire tags: the fields are numbered in declaration order.
 */
public final class UserAttr extends AndroidMessage<UserAttr, UserAttr.Builder> {
  public static final ProtoAdapter<UserAttr> ADAPTER = new ProtoAdapter_UserAttr();

  public static final Parcelable.Creator<UserAttr> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These match the literal values that Builder assigns at start.
   */
  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_ENTER_TS_MS = "";

  public static final Boolean DEFAULT_ONLINE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  /**
   * Carried as a string, so it holds whatever text the sender wrote; nothing here parses it.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String enter_ts_ms;

  /**
   * Boxed, so the constructor can receive null; a null flag is left out of the encoding, while
   * false is still written.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean online;

  public UserAttr(String user_id, String enter_ts_ms, Boolean online) {
    this(user_id, enter_ts_ms, online, ByteString.EMPTY);
  }

  public UserAttr(String user_id, String enter_ts_ms, Boolean online, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.enter_ts_ms = enter_ts_ms;
    this.online = online;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.enter_ts_ms = enter_ts_ms;
    builder.online = online;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserAttr)) return false;
    UserAttr o = (UserAttr) other;
    // Unknown bytes must match as well; Internal.equals lets two null fields compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(enter_ts_ms, o.enter_ts_ms)
        && Internal.equals(online, o.online);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Same 37-based fold as the other messages, with a null field counting as 0, cached in the
      // inherited hashCode field.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (enter_ts_ms != null ? enter_ts_ms.hashCode() : 0);
      result = result * 37 + (online != null ? online.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (enter_ts_ms != null) builder.append(", enter_ts_ms=").append(enter_ts_ms);
    if (online != null) builder.append(", online=").append(online);
    // For example, user_id "u1" with online true and a null timestamp gives UserAttr{user_id=u1,
    // online=true}.
    return builder.replace(0, 2, "UserAttr{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserAttr, Builder> {
    public String user_id;

    public String enter_ts_ms;

    public Boolean online;

    /**
     * Because encode writes every non-null value, a default UserAttr still encodes to 6 bytes: 2
     * for each empty string (tag and zero length) and 2 for false (tag and a varint 0).
     */
    public Builder() {
      user_id = "";
      enter_ts_ms = "";
      online = false;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder enter_ts_ms(String enter_ts_ms) {
      this.enter_ts_ms = enter_ts_ms;
      return this;
    }

    public Builder online(Boolean online) {
      this.online = online;
      return this;
    }

    @Override
    public UserAttr build() {
      return new UserAttr(user_id, enter_ts_ms, online, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserAttr extends ProtoAdapter<UserAttr> {
    public ProtoAdapter_UserAttr() {
      super(FieldEncoding.LENGTH_DELIMITED, UserAttr.class);
    }

    @Override
    public int encodedSize(UserAttr value) {
      // The sum must equal what encode writes, or a parent message would get a wrong length prefix
      // for this one.
      return 0
          + ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.enter_ts_ms)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.online)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserAttr value) throws IOException {
      // Fields are written in tag order 1, 2, 3, and unknown bytes follow.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.enter_ts_ms);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.online);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserAttr decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.enter_ts_ms(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag 3 overrides the earlier flag.
          case 3: builder.online(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message with the token from beginMessage and attaches the unknown tags buffered
      // inside the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserAttr redact(UserAttr value) {
      // Id, timestamp and flag are kept; only the unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
