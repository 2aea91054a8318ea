/*
 * A Wire protobuf message with no declared fields, also usable as an Android Parcelable. Its whole
 * state is the unknown-field bytes given to the constructor or gathered while decoding. The
 * adapter keeps every incoming tag as such bytes and writes them back on encode, so a round trip
 * preserves content it does not model. Equality, hashing and printing depend only on those bytes.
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
 * One quick word of a room. No caller reads a field of it yet, so it carries none.
 */
public final class QuickWord extends AndroidMessage<QuickWord, QuickWord.Builder> {
  /**
   * Must precede CREATOR, whose initializer reads it.
   */
  public static final ProtoAdapter<QuickWord> ADAPTER = new ProtoAdapter_QuickWord();

  /**
   * Rebuilds the message from a Parcel by decoding with ADAPTER.
   */
  public static final Parcelable.Creator<QuickWord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public QuickWord() {
    this(ByteString.EMPTY);
  }

  public QuickWord(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The unknown bytes carry over, so build() on an untouched builder returns an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuickWord)) return false;
    QuickWord o = (QuickWord) other;
    // Equality rests on the unknown bytes alone.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, where zero means not yet computed; a real hash of zero is
    // recalculated each time.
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
    // The empty builder makes replace act as an insert, so the text is always "QuickWord{}".
    return builder.replace(0, 2, "QuickWord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuickWord, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public QuickWord build() {
      return new QuickWord(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuickWord extends ProtoAdapter<QuickWord> {
    public ProtoAdapter_QuickWord() {
      super(FieldEncoding.LENGTH_DELIMITED, QuickWord.class);
    }

    @Override
    public int encodedSize(QuickWord value) {
      // The size equals the unknown byte count, since that is all encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuickWord value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuickWord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage's token is needed to close this nested message below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Each field is skipped and its bytes buffered for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QuickWord redact(QuickWord value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown bytes leaves a default QuickWord.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
