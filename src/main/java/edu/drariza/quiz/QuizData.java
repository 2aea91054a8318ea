/*
 * Represents a message with no declared fields whose whole content is the unknown-field bytes
 * carried over from the wire. Decode collects every tag into those bytes, build wraps them, and
 * encode writes them back verbatim, so data from a sender with more fields passes through
 * unchanged. Equality, hashing, parceling and redaction all act on that one ByteString.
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
 * The quiz field of the room state; no caller reads a field of it yet.
 */
public final class QuizData extends AndroidMessage<QuizData, QuizData.Builder> {
  /**
   * Single adapter instance that the constructor passes to the Message base and that CREATOR
   * reads, so it is declared before CREATOR.
   */
  public static final ProtoAdapter<QuizData> ADAPTER = new ProtoAdapter_QuizData();

  public static final Parcelable.Creator<QuizData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public QuizData() {
    this(ByteString.EMPTY);
  }

  public QuizData(ByteString unknownFields) {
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
    if (!(other instanceof QuizData)) return false;
    QuizData o = (QuizData) other;
    // Only the raw bytes decide equality, so a QuizData holding any unknown field differs from an
    // empty one.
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
    // Because the StringBuilder starts empty, replace only inserts the name, and the result is
    // always "QuizData{}".
    return builder.replace(0, 2, "QuizData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuizData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public QuizData build() {
      return new QuizData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuizData extends ProtoAdapter<QuizData> {
    public ProtoAdapter_QuizData() {
      // As a field of another message, this one is written length-delimited: a length prefix, then
      // the bytes encode emits.
      super(FieldEncoding.LENGTH_DELIMITED, QuizData.class);
    }

    @Override
    public int encodedSize(QuizData value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuizData value) throws IOException {
      // Writes the stored bytes as they are. They already contain each field's tag and value, so
      // no framing is added here.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuizData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag lands in default, so nothing is parsed into typed fields.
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
    public QuizData redact(QuizData value) {
      Builder builder = value.newBuilder();
      // Yields an empty QuizData, dropping all carried data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
