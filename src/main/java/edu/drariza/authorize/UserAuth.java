/*
 * Wire protobuf message holding a map from integer keys to UserAuthInfo messages in field 1, and
 * serving as the value type in GroupAuth's map. Messages are immutable: the constructor copies the
 * map, and edits go through newBuilder, which copies it back into a mutable Builder.
 * ProtoAdapter_UserAuth encodes the map with INT32 keys followed by any unknown fields kept from
 * an earlier decode, and decode gathers entries into a Builder before one build call.
 */
package edu.drariza.authorize;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;
import java.util.Map;

public final class UserAuth extends AndroidMessage<UserAuth, UserAuth.Builder> {
  /**
   * Shared adapter used by CREATOR, the base constructor and GroupAuth's map adapter; declared
   * first so CREATOR sees it set.
   */
  public static final ProtoAdapter<UserAuth> ADAPTER = new ProtoAdapter_UserAuth();

  public static final Parcelable.Creator<UserAuth> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      adapter = "edu.drariza.authorize.UserAuthInfo#ADAPTER"
  )
  public final Map<Integer, UserAuthInfo> AuthMap;

  public UserAuth(Map<Integer, UserAuthInfo> AuthMap) {
    this(AuthMap, ByteString.EMPTY);
  }

  public UserAuth(Map<Integer, UserAuthInfo> AuthMap, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message owns an unmodifiable copy, so callers' maps can change afterwards without effect
    // here.
    this.AuthMap = Internal.immutableCopyOf("AuthMap", AuthMap);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the map into a mutable one so the builder can be changed freely.
    builder.AuthMap = Internal.copyOf(this.AuthMap);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserAuth)) return false;
    UserAuth o = (UserAuth) other;
    return unknownFields().equals(o.unknownFields())
        && AuthMap.equals(o.AuthMap);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Cached in the inherited field with zero meaning unset; for example unknownFields hash u and
    // map hash m give u times 37 plus m.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + AuthMap.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!AuthMap.isEmpty()) builder.append(", AuthMap=").append(AuthMap);
    return DisplayUtils.replaceLeadingSeparator(builder, 0, 2, "UserAuth{", '}');
  }

  public static final class Builder extends Message.Builder<UserAuth, Builder> {
    public Map<Integer, UserAuthInfo> AuthMap;

    public Builder() {
      AuthMap = Internal.newMutableMap();
    }

    public Builder AuthMap(Map<Integer, UserAuthInfo> AuthMap) {
      // Only null entries are checked; the map reference itself is stored and copied later in
      // build.
      Internal.checkElementsNotNull(AuthMap);
      this.AuthMap = AuthMap;
      return this;
    }

    @Override
    public UserAuth build() {
      return new UserAuth(AuthMap, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserAuth extends ProtoAdapter<UserAuth> {
    /**
     * Keys are read and written as 32-bit protobuf integers, values through UserAuthInfo's
     * adapter.
     */
    public final ProtoAdapter<Map<Integer, UserAuthInfo>> AuthMap = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, UserAuthInfo.ADAPTER);

    public ProtoAdapter_UserAuth() {
      super(FieldEncoding.LENGTH_DELIMITED, UserAuth.class);
    }

    @Override
    public int encodedSize(UserAuth value) {
      // Has to match encode byte for byte: the tagged map plus the unknown fields written after
      // it.
      return AuthMap.encodedSizeWithTag(1, value.AuthMap)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserAuth value) throws IOException {
      AuthMap.encodeWithTag(writer, 1, value.AuthMap);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserAuth decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record carries one entry, merged with putAll; a duplicate key keeps the
          // value read last.
          case 1: builder.AuthMap.putAll(AuthMap.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserAuth redact(UserAuth value) {
      Builder builder = value.newBuilder();
      // Values are redacted through UserAuthInfo's adapter and unknown fields are then dropped.
      Internal.redactElements(builder.AuthMap, UserAuthInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
