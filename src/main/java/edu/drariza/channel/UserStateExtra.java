/*
 * Carries two 64-bit version numbers as protobuf tags 1 and 2 through Wire. Decoding fills a
 * Builder whose fields start at 0, so a missing tag gives 0 rather than null; build() then makes
 * the value, and encode writes both tags followed by any unknown bytes kept from the input.
 * Equality, hashing and toString cover both versions together with those unknown bytes.
 */
package edu.drariza.channel;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * The user state versions a message carried.
 */
public final class UserStateExtra extends AndroidMessage<UserStateExtra, UserStateExtra.Builder> {
  /**
   * Codec that holds no state, used for Parcel support and whenever this message is nested in
   * another.
   */
  public static final ProtoAdapter<UserStateExtra> ADAPTER = new ProtoAdapter_UserStateExtra();

  public static final Parcelable.Creator<UserStateExtra> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_USER_STATE_VERSION = 0L;

  public static final Long DEFAULT_BASE_VERSION = 0L;

  /**
   * Encoded as a protobuf int64 varint, so a negative version takes ten bytes on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long user_state_version;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long base_version;

  /**
   * Form for values built in code, with no unknown bytes attached.
   */
  public UserStateExtra(Long user_state_version, Long base_version) {
    this(user_state_version, base_version, ByteString.EMPTY);
  }

  public UserStateExtra(Long user_state_version, Long base_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_state_version = user_state_version;
    this.base_version = base_version;
  }

  /**
   * Copies both versions and the unknown bytes, so build() on the result without edits gives an
   * equal message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_state_version = user_state_version;
    builder.base_version = base_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserStateExtra)) return false;
    UserStateExtra o = (UserStateExtra) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_state_version, o.user_state_version)
        && Internal.equals(base_version, o.base_version);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed; each version
    // contributes 0 when null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_state_version != null ? user_state_version.hashCode() : 0);
      result = result * 37 + (base_version != null ? base_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // For example versions 3 and 2 give ", user_state_version=3, base_version=2", whose first two
    // characters become the prefix: "UserStateExtra{user_state_version=3, base_version=2}".
    StringBuilder builder = new StringBuilder();
    if (user_state_version != null) builder.append(", user_state_version=").append(user_state_version);
    if (base_version != null) builder.append(", base_version=").append(base_version);
    return builder.replace(0, 2, "UserStateExtra{").append('}').toString();
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<UserStateExtra, Builder> {
    public Long user_state_version;

    public Long base_version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_state_version = DEFAULT_USER_STATE_VERSION;
      base_version = DEFAULT_BASE_VERSION;
    }

    /**
     * Accepts null; a null version counts as 0 in the hash and equals only another null.
     */
    public Builder user_state_version(Long user_state_version) {
      this.user_state_version = user_state_version;
      return this;
    }

    public Builder base_version(Long base_version) {
      this.base_version = base_version;
      return this;
    }

    @Override
    public UserStateExtra build() {
      return new UserStateExtra(user_state_version, base_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserStateExtra extends ProtoAdapter<UserStateExtra> {
    public ProtoAdapter_UserStateExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, UserStateExtra.class);
    }

    @Override
    public int encodedSize(UserStateExtra value) {
      // Must match what encode writes, since it becomes the length prefix when this message is
      // nested in another.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.user_state_version)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.base_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserStateExtra value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.user_state_version);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.base_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserStateExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag repeats, the last value wins; every tag other than 1 and 2 is kept as an unknown
      // field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_state_version(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.base_version(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserStateExtra redact(UserStateExtra value) {
      // No field is marked for redaction, so only the unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
