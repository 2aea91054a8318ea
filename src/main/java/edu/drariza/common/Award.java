/*
 * Keeps no declared fields of its own: decode passes every tag to the reader as an unknown field,
 * build() attaches those bytes, and encode writes them back as read. Comparison, hashing and size
 * all depend only on the retained bytes, and redact drops them.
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
 * One award a user received in the room.
 */
public final class Award extends AndroidMessage<Award, Award.Builder> {
  public static final ProtoAdapter<Award> ADAPTER = new ProtoAdapter_Award();

  public static final Parcelable.Creator<Award> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public Award() {
    this(ByteString.EMPTY);
  }

  public Award(ByteString unknownFields) {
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
    if (!(other instanceof Award)) return false;
    Award o = (Award) other;
    // Byte-for-byte comparison of retained fields; two awards decoded from identical input are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached in the inherited field; a hash of 0 is recomputed on each call, which is cheap
      // here.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so this always returns Award{}.
    return builder.replace(0, 2, "Award{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Award, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public Award build() {
      return new Award(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Award extends ProtoAdapter<Award> {
    public ProtoAdapter_Award() {
      super(FieldEncoding.LENGTH_DELIMITED, Award.class);
    }

    @Override
    public int encodedSize(Award value) {
      // An award decoded from empty input has size 0 and encodes to nothing.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Award value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Award decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is skipped and kept by the reader, whatever its number or wire type.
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
    public Award redact(Award value) {
      // The result carries no bytes at all and so equals new Award().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
