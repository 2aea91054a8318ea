/*
 * Defines a Wire protobuf message with no declared fields, so whatever a sender puts in it
 * survives only as unknown-field bytes. Decode reads every tag into those bytes and encode writes
 * them back unchanged, and equals and hashCode depend on them alone. Because redact drops the
 * unknown fields, a redacted value is always empty.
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
 * The group's statistics.
 */
public final class GroupStatisticInfo extends AndroidMessage<GroupStatisticInfo, GroupStatisticInfo.Builder> {
  public static final ProtoAdapter<GroupStatisticInfo> ADAPTER = new ProtoAdapter_GroupStatisticInfo();

  public static final Parcelable.Creator<GroupStatisticInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GroupStatisticInfo() {
    this(ByteString.EMPTY);
  }

  public GroupStatisticInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupStatisticInfo)) return false;
    GroupStatisticInfo o = (GroupStatisticInfo) other;
    // Two instances are equal exactly when their unknown-field bytes match, so two empty decodes
    // compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Only the unknown bytes feed the hash, which is cached in the inherited hashCode field with
      // 0 meaning not yet computed.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so replace on the empty builder yields GroupStatisticInfo{}
    // whatever the content; unknown fields are not printed.
    return builder.replace(0, 2, "GroupStatisticInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupStatisticInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GroupStatisticInfo build() {
      return new GroupStatisticInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupStatisticInfo extends ProtoAdapter<GroupStatisticInfo> {
    public ProtoAdapter_GroupStatisticInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupStatisticInfo.class);
    }

    @Override
    public int encodedSize(GroupStatisticInfo value) {
      // The size is just the raw unknown bytes, since no tags of its own are written.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupStatisticInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupStatisticInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the default branch, where readUnknownField keeps it for
      // endMessageAndGetUnknownFields below.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupStatisticInfo redact(GroupStatisticInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
