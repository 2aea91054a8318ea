/*
 * Wraps a message with no declared fields; every field it receives is held as unknown-field bytes
 * and written back unchanged. ADAPTER drives the wire format, CREATOR drives Android parceling
 * through that adapter, and the Builder turns collected bytes into an instance. equals and
 * hashCode compare and cache those bytes alone, and redact discards them.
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
 * The stimulating content of a quiz (the room's quiz stimulate message).
 * No caller reads or sets a field of it yet, so it carries none.
 */
public final class QuizStimulateContent extends AndroidMessage<QuizStimulateContent, QuizStimulateContent.Builder> {
  public static final ProtoAdapter<QuizStimulateContent> ADAPTER = new ProtoAdapter_QuizStimulateContent();

  /**
   * Static fields initialise top to bottom, so ADAPTER above is already set when newCreator reads
   * it.
   */
  public static final Parcelable.Creator<QuizStimulateContent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public QuizStimulateContent() {
    // A content with no bytes; it encodes to nothing and equals any other empty instance.
    this(ByteString.EMPTY);
  }

  public QuizStimulateContent(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Seeds the builder with this instance's bytes, so an unchanged rebuild gives an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof QuizStimulateContent)) return false;
    QuizStimulateContent o = (QuizStimulateContent) other;
    // Only the raw bytes are compared, so order matters: the same fields stored in a different
    // order compare unequal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the inherited field after the first call that yields a nonzero hash.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Starts from an empty builder, so the output is always "QuizStimulateContent{}".
    return builder.replace(0, 2, "QuizStimulateContent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<QuizStimulateContent, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public QuizStimulateContent build() {
      return new QuizStimulateContent(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_QuizStimulateContent extends ProtoAdapter<QuizStimulateContent> {
    public ProtoAdapter_QuizStimulateContent() {
      // Length-delimited encoding lets this message sit inside another as a length prefix plus its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, QuizStimulateContent.class);
    }

    @Override
    public int encodedSize(QuizStimulateContent value) {
      // Equals the byte count that encode writes; for example, 4 stored bytes give 4.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, QuizStimulateContent value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public QuizStimulateContent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must come before nextTag, and its token closes the message after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Moves every tag buffered in the loop into the new instance.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public QuizStimulateContent redact(QuizStimulateContent value) {
      Builder builder = value.newBuilder();
      // Leaves an empty message, since all content here is unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
