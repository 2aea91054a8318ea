/*
 * Holds one line of board text with its width as an immutable message that ADAPTER writes as a
 * length-delimited record, so it can sit under any tag of an enclosing message, and that CREATOR
 * carries through Android parcels. Builder gathers values and build() passes them with any unknown
 * bytes to the full constructor. decode fills a Builder field by field and buffers tags it does
 * not know, so encode writes them back after text and width.
 */
package edu.drariza.board;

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
 * One line of a board text and its width. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class TextLine extends AndroidMessage<TextLine, TextLine.Builder> {
  /**
   * Must be declared before CREATOR, whose static initialiser reads it.
   */
  public static final ProtoAdapter<TextLine> ADAPTER = new ProtoAdapter_TextLine();

  public static final Parcelable.Creator<TextLine> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder starts from these, so a line decoded without tag 1 or 2 gets an empty text or width 0.
   */
  public static final String DEFAULT_TEXT = "";

  public static final Integer DEFAULT_WIDTH = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  public TextLine(String text, Integer width) {
    this(text, width, ByteString.EMPTY);
  }

  public TextLine(String text, Integer width, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.text = text;
    this.width = width;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.text = text;
    builder.width = width;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TextLine)) return false;
    TextLine o = (TextLine) other;
    // Unknown bytes take part in equality, so a line that arrived with extra tags is unequal to
    // one built from the same text and width.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(text, o.text)
        && Internal.equals(width, o.width);
  }

  @Override
  public int hashCode() {
    // Cached in the base message's hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (text != null) builder.append(", text=").append(text);
    if (width != null) builder.append(", width=").append(width);
    // Replaces the ", " before the first printed field: text "Hi" and width 40 give
    // "TextLine{text=Hi, width=40}".
    return builder.replace(0, 2, "TextLine{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TextLine, Builder> {
    public String text;

    public Integer width;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      text = DEFAULT_TEXT;
      width = DEFAULT_WIDTH;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    @Override
    public TextLine build() {
      return new TextLine(text, width, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TextLine extends ProtoAdapter<TextLine> {
    public ProtoAdapter_TextLine() {
      super(FieldEncoding.LENGTH_DELIMITED, TextLine.class);
    }

    @Override
    public int encodedSize(TextLine value) {
      // Must equal the bytes encode writes, as an enclosing message sizes its length prefix from
      // it; a null text or width contributes nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TextLine value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TextLine decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read wins.
          case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and returned by
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TextLine redact(TextLine value) {
      // Only unknown fields are removed; text and width stay as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
