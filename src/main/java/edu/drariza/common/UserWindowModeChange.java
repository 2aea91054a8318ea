/*
 * Wraps one optional field, the user's latest UserWindowMode, as an immutable Wire message that
 * can also be passed through an Android Parcel. Builder collects the mode and unknown fields,
 * build() freezes them, and newBuilder() copies an instance back for edits. The adapter writes the
 * mode under tag 1 through UserWindowMode's own adapter. On reading, it keeps any enum number this
 * build does not know as an unknown field, so those bytes survive a re-encode. equals and hashCode
 * cover the mode and the unknown bytes.
 */
package edu.drariza.common;

import edu.drariza.user.UserWindowMode;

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
 * The user's window mode changed ("user_window_mode_change"): the latest mode. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UserWindowModeChange extends AndroidMessage<UserWindowModeChange, UserWindowModeChange.Builder> {
  public static final ProtoAdapter<UserWindowModeChange> ADAPTER = new ProtoAdapter_UserWindowModeChange();

  public static final Parcelable.Creator<UserWindowModeChange> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A fresh Builder starts from this constant. So a message with no tag 1, or with a number that
   * was not recognised, reports UserWindowModeUnknown rather than null.
   */
  public static final UserWindowMode DEFAULT_LATEST_USER_WINDOW_MODE = UserWindowMode.UserWindowModeUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.user.UserWindowMode#ADAPTER"
  )
  public final UserWindowMode latest_user_window_mode;

  public UserWindowModeChange(UserWindowMode latest_user_window_mode) {
    this(latest_user_window_mode, ByteString.EMPTY);
  }

  public UserWindowModeChange(UserWindowMode latest_user_window_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latest_user_window_mode = latest_user_window_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latest_user_window_mode = latest_user_window_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserWindowModeChange)) return false;
    UserWindowModeChange o = (UserWindowModeChange) other;
    // Equal only when both the mode and the retained unknown bytes match. An unrecognised number
    // kept as unknown bytes therefore makes two otherwise equal changes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latest_user_window_mode, o.latest_user_window_mode);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero in the cached field means not yet computed. The mode's own hashCode is folded in with
    // factor 37 after the unknown-bytes hash.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latest_user_window_mode != null ? latest_user_window_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (latest_user_window_mode != null) builder.append(", latest_user_window_mode=").append(latest_user_window_mode);
    // The first ", " prefix is replaced by the class name, so an absent mode prints as
    // "UserWindowModeChange{}".
    return builder.replace(0, 2, "UserWindowModeChange{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserWindowModeChange, Builder> {
    public UserWindowMode latest_user_window_mode;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      latest_user_window_mode = DEFAULT_LATEST_USER_WINDOW_MODE;
    }

    public Builder latest_user_window_mode(UserWindowMode latest_user_window_mode) {
      this.latest_user_window_mode = latest_user_window_mode;
      return this;
    }

    @Override
    public UserWindowModeChange build() {
      return new UserWindowModeChange(latest_user_window_mode, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserWindowModeChange extends ProtoAdapter<UserWindowModeChange> {
    public ProtoAdapter_UserWindowModeChange() {
      super(FieldEncoding.LENGTH_DELIMITED, UserWindowModeChange.class);
    }

    @Override
    public int encodedSize(UserWindowModeChange value) {
      // A null mode contributes nothing. Otherwise the enum adapter counts the tag plus the varint
      // of the mode's number.
      return UserWindowMode.ADAPTER.encodedSizeWithTag(1, value.latest_user_window_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserWindowModeChange value) throws IOException {
      UserWindowMode.ADAPTER.encodeWithTag(writer, 1, value.latest_user_window_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserWindowModeChange decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number unknown to this build makes UserWindowMode.ADAPTER throw. The catch
            // stores the raw number as a varint unknown field under tag 1, and the mode keeps its
            // earlier value. For example, number 9 leaves the default mode, and encoding later
            // writes tag 1 with 9 back out.
            try {
              builder.latest_user_window_mode(UserWindowMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields the reader recorded are appended after any enum number caught in the
      // loop. This call must come after the loop, because it closes the message opened by
      // beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserWindowModeChange redact(UserWindowModeChange value) {
      // Drops every unknown field, including any unrecognised enum number saved during decoding.
      // The known mode is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
