/*
 * Wraps a protobuf message that declares no fields: every tag it receives is kept as raw unknown
 * bytes, and encoding writes exactly those bytes back. Equality, hashing and encoded size depend
 * only on those bytes, while toString ignores them. Builder, ADAPTER and CREATOR have the same
 * shape as in the neighbouring messages, so a decoded instance can be passed on or re-sent with
 * its content intact.
 */
package edu.drariza.student.list;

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
 * The status the whole student list shares.
 */
public final class StudentStatusGlobal extends AndroidMessage<StudentStatusGlobal, StudentStatusGlobal.Builder> {
  public static final ProtoAdapter<StudentStatusGlobal> ADAPTER = new ProtoAdapter_StudentStatusGlobal();

  public static final Parcelable.Creator<StudentStatusGlobal> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public StudentStatusGlobal() {
    // No unknown bytes, so encodedSize returns 0.
    this(ByteString.EMPTY);
  }

  public StudentStatusGlobal(ByteString unknownFields) {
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
    if (!(other instanceof StudentStatusGlobal)) return false;
    StudentStatusGlobal o = (StudentStatusGlobal) other;
    // Byte-exact comparison: the same fields written in a different order compare unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; 0 means not yet computed.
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
    // The builder is always empty, so replace only inserts the name, and the result is
    // StudentStatusGlobal{} whatever was decoded.
    return builder.replace(0, 2, "StudentStatusGlobal{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StudentStatusGlobal, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public StudentStatusGlobal build() {
      return new StudentStatusGlobal(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StudentStatusGlobal extends ProtoAdapter<StudentStatusGlobal> {
    public ProtoAdapter_StudentStatusGlobal() {
      super(FieldEncoding.LENGTH_DELIMITED, StudentStatusGlobal.class);
    }

    @Override
    public int encodedSize(StudentStatusGlobal value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StudentStatusGlobal value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StudentStatusGlobal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no case labels, every tag falls to default and is buffered as unknown, to be returned
      // by endMessageAndGetUnknownFields.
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
    public StudentStatusGlobal redact(StudentStatusGlobal value) {
      // Clearing the unknown bytes removes the whole content, so redact always yields an empty
      // message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
