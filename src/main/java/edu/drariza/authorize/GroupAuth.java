/*
 * Wire protobuf message holding one map from string keys to UserAuth messages in field 1; AuthData
 * nests it as its map value. Construction, copying through newBuilder and rebuilding by decode all
 * go through the two-argument constructor, which stores an unmodifiable map.
 * ProtoAdapter_GroupAuth writes the map and then any unknown bytes kept from decoding, so fields
 * it does not know pass through a read and write unchanged. Redaction recurses into each UserAuth.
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

public final class GroupAuth extends AndroidMessage<GroupAuth, GroupAuth.Builder> {
  /**
   * Shared adapter referenced by CREATOR, by the base constructor and by the map adapter inside
   * AuthData; its declaration precedes CREATOR so CREATOR gets a set value.
   */
  public static final ProtoAdapter<GroupAuth> ADAPTER = new ProtoAdapter_GroupAuth();

  public static final Parcelable.Creator<GroupAuth> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.authorize.UserAuth#ADAPTER"
  )
  public final Map<String, UserAuth> UserAuthMap;

  public GroupAuth(Map<String, UserAuth> UserAuthMap) {
    this(UserAuthMap, ByteString.EMPTY);
  }

  public GroupAuth(Map<String, UserAuth> UserAuthMap, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps an unmodifiable copy; changing the source map afterwards does not affect this message.
    this.UserAuthMap = Internal.immutableCopyOf("UserAuthMap", UserAuthMap);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy lets the builder change entries while this instance stays as it is.
    builder.UserAuthMap = Internal.copyOf(this.UserAuthMap);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAuth)) return false;
    GroupAuth o = (GroupAuth) other;
    return unknownFields().equals(o.unknownFields())
        && UserAuthMap.equals(o.UserAuthMap);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the inherited cache as empty; the value is unknownFields hash times 37 plus the
    // map hash, and a real result of zero is simply recomputed.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + UserAuthMap.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The field is printed only when the map has entries.
    if (!UserAuthMap.isEmpty()) builder.append(", UserAuthMap=").append(UserAuthMap);
    return DisplayUtils.replaceLeadingSeparator(builder, 0, 2, "GroupAuth{", '}');
  }

  public static final class Builder extends Message.Builder<GroupAuth, Builder> {
    public Map<String, UserAuth> UserAuthMap;

    public Builder() {
      UserAuthMap = Internal.newMutableMap();
    }

    public Builder UserAuthMap(Map<String, UserAuth> UserAuthMap) {
      // Rejects null entries but keeps the caller's own map; the defensive copy is made only when
      // build runs the constructor.
      Internal.checkElementsNotNull(UserAuthMap);
      this.UserAuthMap = UserAuthMap;
      return this;
    }

    @Override
    public GroupAuth build() {
      return new GroupAuth(UserAuthMap, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GroupAuth extends ProtoAdapter<GroupAuth> {
    /**
     * Built once per adapter and reused to size, write and read the whole map field with string
     * keys and UserAuth values.
     */
    public final ProtoAdapter<Map<String, UserAuth>> UserAuthMap = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, UserAuth.ADAPTER);

    public ProtoAdapter_GroupAuth() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupAuth.class);
    }

    @Override
    public int encodedSize(GroupAuth value) {
      return UserAuthMap.encodedSizeWithTag(1, value.UserAuthMap)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupAuth value) throws IOException {
      UserAuthMap.encodeWithTag(writer, 1, value.UserAuthMap);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupAuth decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every map entry is its own tag-1 record, so entries are merged one by one; a repeated
          // key ends with the later value.
          case 1: builder.UserAuthMap.putAll(UserAuthMap.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupAuth redact(GroupAuth value) {
      Builder builder = value.newBuilder();
      // Each UserAuth value is redacted through its own adapter before the unknown fields are
      // cleared.
      Internal.redactElements(builder.UserAuthMap, UserAuth.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
