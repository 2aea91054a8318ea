/*
 * Defines an empty Wire protobuf message. It declares no fields, so the decoder keeps every tag it
 * reads as unknown bytes and encode writes those bytes back as they are. Builder, newBuilder and
 * CREATOR therefore only carry that opaque byte string between the message, its builder and an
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

import java.io.IOException;

import okio.ByteString;

/**
 * The group's gesture state.
 */
public final class GroupGestureInfo extends AndroidMessage<GroupGestureInfo, GroupGestureInfo.Builder> {
  public static final ProtoAdapter<GroupGestureInfo> ADAPTER = new ProtoAdapter_GroupGestureInfo();

  public static final Parcelable.Creator<GroupGestureInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GroupGestureInfo() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes are the message's whole content; passing ByteString.EMPTY gives a gesture info
   * that encodes to zero bytes.
   */
  public GroupGestureInfo(ByteString unknownFields) {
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
    if (!(other instanceof GroupGestureInfo)) return false;
    GroupGestureInfo o = (GroupGestureInfo) other;
    // Only the retained bytes are compared, so equality means identical raw input, byte for byte.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash of the raw bytes is cached; if it happens to be 0 it is recomputed on each call.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended before replace, so the output is always GroupGestureInfo{} and never
    // shows the stored bytes.
    return builder.replace(0, 2, "GroupGestureInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupGestureInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GroupGestureInfo build() {
      return new GroupGestureInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupGestureInfo extends ProtoAdapter<GroupGestureInfo> {
    public ProtoAdapter_GroupGestureInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupGestureInfo.class);
    }

    @Override
    public int encodedSize(GroupGestureInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupGestureInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupGestureInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag is read as unknown and buffered; endMessageAndGetUnknownFields then hands all
          // of them to the builder.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupGestureInfo redact(GroupGestureInfo value) {
      // Clearing the unknown fields leaves nothing, so the result always equals new
      // GroupGestureInfo().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
