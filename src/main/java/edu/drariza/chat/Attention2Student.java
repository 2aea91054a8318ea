/*
 * Wraps a message with no declared fields in Wire. Every tag read from the input is kept as
 * unknown-field bytes and written back unchanged, so the message survives a decode and re-encode
 * intact. Equality, hashing and the encoded size all rest on those bytes alone.
 */
package edu.drariza.chat;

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
 * The teacher's attention to a student (the room's "attention_student_v2" message).
 * No caller reads or sets a field of it yet, so it carries none.
 */
public final class Attention2Student extends AndroidMessage<Attention2Student, Attention2Student.Builder> {
  public static final ProtoAdapter<Attention2Student> ADAPTER = new ProtoAdapter_Attention2Student();

  public static final Parcelable.Creator<Attention2Student> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Empty instance; it encodes to zero bytes.
   */
  public Attention2Student() {
    this(ByteString.EMPTY);
  }

  public Attention2Student(ByteString unknownFields) {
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
    if (!(other instanceof Attention2Student)) return false;
    Attention2Student o = (Attention2Student) other;
    // Two instances are equal exactly when their retained bytes match.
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
    // With nothing appended, replace(0, 2, ...) works on an empty builder, so the result is always
    // "Attention2Student{}".
    return builder.replace(0, 2, "Attention2Student{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Attention2Student, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public Attention2Student build() {
      return new Attention2Student(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Attention2Student extends ProtoAdapter<Attention2Student> {
    public ProtoAdapter_Attention2Student() {
      super(FieldEncoding.LENGTH_DELIMITED, Attention2Student.class);
    }

    @Override
    public int encodedSize(Attention2Student value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Attention2Student value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Attention2Student decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls through to default, so the whole input ends up in the unknown bytes.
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
    public Attention2Student redact(Attention2Student value) {
      // Clearing the unknown fields leaves nothing, so the redacted form is always an empty
      // message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
