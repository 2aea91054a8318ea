/*
 * Holds a group's authorisation record as a Wire protobuf message: an int32 version, a nested
 * GroupAuth, an int32 round index and a nested Ticker under tags 1 to 4. ADAPTER decodes into a
 * Builder that starts both integers at 0, so decoded messages never hold null for them, while the
 * public constructors accept nulls. Encoding writes each non-null field in tag order and then any
 * unknown bytes kept from decoding. CREATOR uses the same adapter to move the message through an
 * Android Parcel.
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

import edu.drariza.authorize.GroupAuth;

import java.io.IOException;

import okio.ByteString;

/**
 * The group's authorisation state; version orders the updates.
 */
public final class GroupAuthInfo extends AndroidMessage<GroupAuthInfo, GroupAuthInfo.Builder> {
  public static final ProtoAdapter<GroupAuthInfo> ADAPTER = new ProtoAdapter_GroupAuthInfo();

  public static final Parcelable.Creator<GroupAuthInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Builder seeds version and cur_auth_round_index with these values, which is how an absent
   * tag 1 or 3 decodes to 0 instead of null.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final Integer DEFAULT_CUR_AUTH_ROUND_INDEX = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.authorize.GroupAuth#ADAPTER"
  )
  public final GroupAuth group_auth;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cur_auth_round_index;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.Ticker#ADAPTER"
  )
  public final Ticker ticker;

  public GroupAuthInfo(Integer version, GroupAuth group_auth, Integer cur_auth_round_index, Ticker ticker) {
    this(version, group_auth, cur_auth_round_index, ticker, ByteString.EMPTY);
  }

  /**
   * Any argument may be null; a null field is skipped by encode, left out of toString and hashed
   * as 0.
   */
  public GroupAuthInfo(Integer version, GroupAuth group_auth, Integer cur_auth_round_index, Ticker ticker, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.version = version;
    this.group_auth = group_auth;
    this.cur_auth_round_index = cur_auth_round_index;
    this.ticker = ticker;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.version = version;
    builder.group_auth = group_auth;
    builder.cur_auth_round_index = cur_auth_round_index;
    builder.ticker = ticker;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAuthInfo)) return false;
    GroupAuthInfo o = (GroupAuthInfo) other;
    // Internal.equals treats two nulls as equal, so a null field matches only another null, not
    // the default 0; the unknown bytes must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(version, o.version)
        && Internal.equals(group_auth, o.group_auth)
        && Internal.equals(cur_auth_round_index, o.cur_auth_round_index)
        && Internal.equals(ticker, o.ticker);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited field: each field is folded in as result * 37 plus
    // its own hash, with null counting as 0, starting from the unknown bytes' hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (group_auth != null ? group_auth.hashCode() : 0);
      result = result * 37 + (cur_auth_round_index != null ? cur_auth_round_index.hashCode() : 0);
      result = result * 37 + (ticker != null ? ticker.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (version != null) builder.append(", version=").append(version);
    if (group_auth != null) builder.append(", group_auth=").append(group_auth);
    if (cur_auth_round_index != null) builder.append(", cur_auth_round_index=").append(cur_auth_round_index);
    if (ticker != null) builder.append(", ticker=").append(ticker);
    return builder.replace(0, 2, "GroupAuthInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupAuthInfo, Builder> {
    public Integer version;

    public GroupAuth group_auth;

    public Integer cur_auth_round_index;

    public Ticker ticker;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // With these defaults a bare Builder().build() still writes both integers, since encode
      // skips only null: it encodes to 4 bytes, key 8 with value 0 for tag 1 and key 24 with value
      // 0 for tag 3.
      version = DEFAULT_VERSION;
      cur_auth_round_index = DEFAULT_CUR_AUTH_ROUND_INDEX;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder group_auth(GroupAuth group_auth) {
      this.group_auth = group_auth;
      return this;
    }

    public Builder cur_auth_round_index(Integer cur_auth_round_index) {
      this.cur_auth_round_index = cur_auth_round_index;
      return this;
    }

    public Builder ticker(Ticker ticker) {
      this.ticker = ticker;
      return this;
    }

    @Override
    public GroupAuthInfo build() {
      return new GroupAuthInfo(version, group_auth, cur_auth_round_index, ticker, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupAuthInfo extends ProtoAdapter<GroupAuthInfo> {
    public ProtoAdapter_GroupAuthInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupAuthInfo.class);
    }

    @Override
    public int encodedSize(GroupAuthInfo value) {
      // INT32 values are varints and a negative int32 is sign-extended to ten bytes, so a version
      // of -1 costs 11 bytes with its key while a version of 5 costs 2.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.version)
          + GroupAuth.ADAPTER.encodedSizeWithTag(2, value.group_auth)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.cur_auth_round_index)
          + Ticker.ADAPTER.encodedSizeWithTag(4, value.ticker)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupAuthInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.version);
      GroupAuth.ADAPTER.encodeWithTag(writer, 2, value.group_auth);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cur_auth_round_index);
      Ticker.ADAPTER.encodeWithTag(writer, 4, value.ticker);
      // Unknown bytes are written after all known tags, so re-encoded output can order fields
      // differently from the input it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupAuthInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order; a repeated tag overwrites the earlier value, and
      // unrecognised tags are kept rather than failing the decode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.group_auth(GroupAuth.ADAPTER.decode(reader)); break;
          case 3: builder.cur_auth_round_index(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.ticker(Ticker.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupAuthInfo redact(GroupAuthInfo value) {
      // group_auth and ticker are carried over without being redacted themselves; only this
      // message's unknown bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
