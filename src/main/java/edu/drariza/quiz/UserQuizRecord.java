/*
 * A Wire protobuf message with no declared fields. Decoding stores each incoming field as unknown
 * bytes, and encoding writes them back verbatim, so a record that passes through keeps content
 * this class does not read. The nested adapter converts to and from bytes. newBuilder and build
 * move the unknown bytes between message and builder. CREATOR parcels through the adapter.
 */
package edu.drariza.quiz;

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
 * A user's answers to one quiz; no caller reads a field of it yet.
 */
public final class UserQuizRecord extends AndroidMessage<UserQuizRecord, UserQuizRecord.Builder> {
  public static final ProtoAdapter<UserQuizRecord> ADAPTER = new ProtoAdapter_UserQuizRecord();

  public static final Parcelable.Creator<UserQuizRecord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public UserQuizRecord() {
    this(ByteString.EMPTY);
  }

  public UserQuizRecord(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // The fresh builder takes this record's unknown bytes, so calling build() on it right away
    // gives an equal record.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQuizRecord)) return false;
    UserQuizRecord o = (UserQuizRecord) other;
    // Two records are equal exactly when their unknown bytes match, so decoding the same input
    // twice gives equal values with equal hashes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A cached value of 0 counts as "not computed", so a record whose real hash is 0 recomputes it
    // on each call.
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
    // No field text is appended, so the prefix replaces an empty range and the output is always
    // "UserQuizRecord{}".
    return builder.replace(0, 2, "UserQuizRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserQuizRecord, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserQuizRecord build() {
      return new UserQuizRecord(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQuizRecord extends ProtoAdapter<UserQuizRecord> {
    public ProtoAdapter_UserQuizRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQuizRecord.class);
    }

    @Override
    public int encodedSize(UserQuizRecord value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQuizRecord value) throws IOException {
      // The unknown bytes already carry their own tags and lengths, so writing them raw is a
      // complete encoding of the record.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQuizRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1. Each tag goes to default and is kept for
      // re-encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This closes the scope opened by beginMessage and hands the recorded unknown bytes to the
      // builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserQuizRecord redact(UserQuizRecord value) {
      // Redaction clears the only content the record has, so the result equals new
      // UserQuizRecord().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
