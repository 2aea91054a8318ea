/*
 * Defines a protobuf message with no declared fields, kept only as the unknown bytes it was
 * decoded from. ADAPTER reads every tag into that byte string and writes it back on encode, so the
 * content survives a round trip without being interpreted. newBuilder and build pass the same
 * bytes back and forth, and CREATOR moves them through an Android Parcel.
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
 * The group's interaction state.
 */
public final class GroupInteractInfo extends AndroidMessage<GroupInteractInfo, GroupInteractInfo.Builder> {
  public static final ProtoAdapter<GroupInteractInfo> ADAPTER = new ProtoAdapter_GroupInteractInfo();

  public static final Parcelable.Creator<GroupInteractInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GroupInteractInfo() {
    this(ByteString.EMPTY);
  }

  /**
   * The bytes passed in are all the message holds; an empty ByteString makes an interaction info
   * that encodes to nothing.
   */
  public GroupInteractInfo(ByteString unknownFields) {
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
    if (!(other instanceof GroupInteractInfo)) return false;
    GroupInteractInfo o = (GroupInteractInfo) other;
    // Equality depends only on the raw bytes, so two interaction infos holding the same tags in a
    // different order are not equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The cached hash comes from the raw bytes alone; a hash of exactly 0 is never cached and is
      // recomputed each time.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields to append, replace inserts the prefix into the empty builder, giving
    // GroupInteractInfo{} whatever the content.
    return builder.replace(0, 2, "GroupInteractInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupInteractInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GroupInteractInfo build() {
      return new GroupInteractInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupInteractInfo extends ProtoAdapter<GroupInteractInfo> {
    public ProtoAdapter_GroupInteractInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupInteractInfo.class);
    }

    @Override
    public int encodedSize(GroupInteractInfo value) {
      // Encoded size equals the retained byte count, since there are no known fields to add.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupInteractInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupInteractInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag falls through to here; the skipped field's bytes are kept so encode can
            // reproduce them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupInteractInfo redact(GroupInteractInfo value) {
      // Removing the unknown fields empties the message, so every redacted interaction info is
      // equal to new GroupInteractInfo().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
