/*
 * Carries one string, group_id under tag 1, as a Wire protobuf message that is also an Android
 * Parcelable through CREATOR. The Builder starts group_id at DEFAULT_GROUP_ID, so a decoded
 * message whose input lacks tag 1 holds that default instead of null. The constructors store
 * whatever they are given. Encoding writes group_id whenever it is non-null, followed by any
 * retained unknown bytes.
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

/**
 * Which group this is.
 */
public final class GroupBasicInfo extends AndroidMessage<GroupBasicInfo, GroupBasicInfo.Builder> {
  public static final ProtoAdapter<GroupBasicInfo> ADAPTER = new ProtoAdapter_GroupBasicInfo();

  public static final Parcelable.Creator<GroupBasicInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUP_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_id;

  public GroupBasicInfo(String group_id) {
    this(group_id, ByteString.EMPTY);
  }

  /**
   * group_id may be null when built through this constructor; encode then omits tag 1 and toString
   * leaves it out.
   */
  public GroupBasicInfo(String group_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_id = group_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_id = group_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupBasicInfo)) return false;
    GroupBasicInfo o = (GroupBasicInfo) other;
    // The string is compared by value, and null equals only null; the unknown bytes must match as
    // well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_id, o.group_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is cached after the first call and mixes the unknown bytes' hash with the
      // string's hash, counting null as 0.
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_id != null) builder.append(", group_id=").append(group_id);
    return builder.replace(0, 2, "GroupBasicInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupBasicInfo, Builder> {
    public String group_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      group_id = DEFAULT_GROUP_ID;
    }

    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    @Override
    public GroupBasicInfo build() {
      return new GroupBasicInfo(group_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupBasicInfo extends ProtoAdapter<GroupBasicInfo> {
    public ProtoAdapter_GroupBasicInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupBasicInfo.class);
    }

    @Override
    public int encodedSize(GroupBasicInfo value) {
      // STRING costs a key byte, a length varint and the UTF-8 bytes: a group_id of "g1" takes 1 +
      // 1 + 2 = 4 bytes, and a value whose UTF-8 form exceeds 127 bytes needs a two-byte length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupBasicInfo value) throws IOException {
      // Only null is skipped, so the builder default is written out as well, and a message decoded
      // without tag 1 re-encodes with tag 1 present.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupBasicInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, the last value read wins.
          case 1: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupBasicInfo redact(GroupBasicInfo value) {
      // Only the unknown bytes are dropped; group_id stays in the redacted copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
