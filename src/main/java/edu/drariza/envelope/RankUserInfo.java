/*
 * Holds one user's identity for rank listings as an immutable Wire protobuf message of four
 * strings: a user id and name plus a group id and name. The nested Builder starts every field at
 * an empty string, and build() hands the values and any collected unknown fields to the full
 * constructor. The nested adapter writes and reads tags 1 to 4, keeping unrecognised tags as
 * unknown bytes. The same adapter backs CREATOR for Android parcelling.
 */
package edu.drariza.envelope;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * 用户信息
 */
public final class RankUserInfo extends AndroidMessage<RankUserInfo, RankUserInfo.Builder> {
  /**
   * Declared before CREATOR, which reads it during static initialisation.
   */
  public static final ProtoAdapter<RankUserInfo> ADAPTER = new ProtoAdapter_RankUserInfo();

  public static final Parcelable.Creator<RankUserInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_USER_NAME = "";

  public static final String DEFAULT_GROUP_ID = "";

  public static final String DEFAULT_GROUP_NAME = "";

  /**
   * Tags 1 to 4 here must stay in step with encodedSize, encode and the decode switch.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_name;

  public RankUserInfo(String user_id, String user_name, String group_id, String group_name) {
    // Messages built this way carry no unknown fields.
    this(user_id, user_name, group_id, group_name, ByteString.EMPTY);
  }

  public RankUserInfo(String user_id, String user_name, String group_id, String group_name,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.user_name = user_name;
    this.group_id = group_id;
    this.group_name = group_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.user_name = user_name;
    builder.group_id = group_id;
    builder.group_name = group_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RankUserInfo)) return false;
    RankUserInfo o = (RankUserInfo) other;
    // Unknown field bytes take part, so copies differing only in unrecognised wire data compare
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(user_name, o.user_name)
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(group_name, o.group_name);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed, so a true hash of 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (group_name != null ? group_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear; e.g. user_id "u1" and group_id "g2" give ", user_id=u1,
    // group_id=g2", whose leading ", " is replaced to form RankUserInfo{user_id=u1, group_id=g2}.
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (user_name != null) builder.append(", user_name=").append(user_name);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (group_name != null) builder.append(", group_name=").append(group_name);
    return builder.replace(0, 2, "RankUserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RankUserInfo, Builder> {
    public String user_id;

    public String user_name;

    public String group_id;

    public String group_name;

    /**
     * Decoded messages lacking a tag therefore hold "" for that field, while the public
     * constructors may still store null.
     */
    public Builder() {
      user_id = DEFAULT_USER_ID;
      user_name = DEFAULT_USER_NAME;
      group_id = DEFAULT_GROUP_ID;
      group_name = DEFAULT_GROUP_NAME;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder user_name(String user_name) {
      this.user_name = user_name;
      return this;
    }

    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder group_name(String group_name) {
      this.group_name = group_name;
      return this;
    }

    @Override
    public RankUserInfo build() {
      return new RankUserInfo(user_id, user_name, group_id, group_name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RankUserInfo extends ProtoAdapter<RankUserInfo> {
    public ProtoAdapter_RankUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RankUserInfo.class);
    }

    @Override
    public int encodedSize(RankUserInfo value) {
      // Has to cover the same four fields encode writes, plus the raw unknown bytes, or a length
      // prefix computed from it would not match the written body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.group_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.group_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RankUserInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.group_name);
      // Written last so tags unknown to this class survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RankUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
      // loop, which closes this message and returns its buffered unknown fields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last string read wins.
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.group_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips the field's bytes while buffering them as unknown data for the built message.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RankUserInfo redact(RankUserInfo value) {
      // No field here is marked for redaction, so the result differs from the input only in having
      // its unknown fields removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
