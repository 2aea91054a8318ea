/*
 * Defines a protobuf message with no known fields. Every tag read from the wire is kept as unknown
 * bytes and written back unchanged, so a Group survives a decode and re-encode even though no
 * field can be read from it. CREATOR makes it an Android Parcelable that uses the same ADAPTER
 * bytes.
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
 * A group of the room that a user belongs to or leads.
 */
public final class Group extends AndroidMessage<Group, Group.Builder> {
  public static final ProtoAdapter<Group> ADAPTER = new ProtoAdapter_Group();

  public static final Parcelable.Creator<Group> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public Group() {
    this(ByteString.EMPTY);
  }

  public Group(ByteString unknownFields) {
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
    if (!(other instanceof Group)) return false;
    Group o = (Group) other;
    // Equality rests only on the retained bytes, so groups decoded from identical input are equal
    // and any difference in raw content makes them unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so replace only inserts the prefix and every Group prints as
    // Group{}, whatever bytes it carries.
    return builder.replace(0, 2, "Group{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Group, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public Group build() {
      return new Group(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Group extends ProtoAdapter<Group> {
    public ProtoAdapter_Group() {
      super(FieldEncoding.LENGTH_DELIMITED, Group.class);
    }

    @Override
    public int encodedSize(Group value) {
      // The size is just the retained bytes, so a Group built with ByteString.EMPTY encodes to
      // zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Group value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Group decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here and is buffered by readUnknownField, then collected by
          // endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Group redact(Group value) {
      // Clearing the unknown fields removes all the content, so redact returns an empty Group
      // every time.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
