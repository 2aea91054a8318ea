/*
 * Keeps a message type with no declared fields, so decoding stores every received field as opaque
 * unknown-field bytes and encoding replays them. The adapter, Builder and message pass that single
 * ByteString between them: decode fills a Builder, build creates the record, and newBuilder copies
 * the bytes back out. equals, hashCode and redact consider only those bytes.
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
 * The record of one quiz; no caller reads a field of it yet.
 */
public final class QuizRecord extends AndroidMessage<QuizRecord, QuizRecord.Builder> {
  public static final ProtoAdapter<QuizRecord> ADAPTER = new ProtoAdapter_QuizRecord();

  /**
   * Parcel support encodes with ADAPTER, so this must be initialised after ADAPTER in the source.
   */
  public static final Parcelable.Creator<QuizRecord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public QuizRecord() {
    // Used for an empty record; its encoded size is 0.
    this(ByteString.EMPTY);
  }

  public QuizRecord(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Without this copy, editing and rebuilding a decoded record would drop its content.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuizRecord)) return false;
    QuizRecord o = (QuizRecord) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Zero stands for not computed. If the bytes hash to zero, the work repeats on each call but
      // the result is unchanged.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The prefix is inserted into an empty builder, so this prints "QuizRecord{}" and never shows
    // the stored bytes.
    return builder.replace(0, 2, "QuizRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuizRecord, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public QuizRecord build() {
      // buildUnknownFields returns the collected bytes, which are this record's entire content.
      return new QuizRecord(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuizRecord extends ProtoAdapter<QuizRecord> {
    public ProtoAdapter_QuizRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, QuizRecord.class);
    }

    @Override
    public int encodedSize(QuizRecord value) {
      // Counts only the stored bytes, matching encode; a record with 12 unknown bytes reports 12.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuizRecord value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuizRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Reads and buffers the value for this tag whatever its wire type, keeping it for
            // re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QuizRecord redact(QuizRecord value) {
      Builder builder = value.newBuilder();
      // Drops the stored bytes, so the redacted copy equals new QuizRecord().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
