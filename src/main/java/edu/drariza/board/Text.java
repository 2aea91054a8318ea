/*
 * Holds one text shape as an immutable message and moves it between Java objects, the protobuf
 * wire format and Android parcels. Values enter through the public constructors or through
 * Builder, whose build() hands its fields and any unknown bytes to the full constructor;
 * newBuilder() goes the other way so a message can be edited. ProtoAdapter_Text writes tags 1 to 7
 * in order, then the unknown bytes, and decode reads tags in any order into a fresh Builder. The
 * one ADAPTER instance serves encoding, decoding, size counting and CREATOR, so a change to a tag
 * must be made in each of its methods.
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
import java.util.List;

import okio.ByteString;

/**
 * A text shape on the board. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Text extends AndroidMessage<Text, Text.Builder> {
  /**
   * Declared before CREATOR on purpose: static fields initialise in textual order, and CREATOR
   * reads ADAPTER in its own initialiser.
   */
  public static final ProtoAdapter<Text> ADAPTER = new ProtoAdapter_Text();

  public static final Parcelable.Creator<Text> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults seed a fresh Builder; top_left has no default, so a record without tag 4
   * decodes with top_left null.
   */
  public static final String DEFAULT_TEXT_COLOR = "";

  public static final Integer DEFAULT_TEXT_SIZE = 0;

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  public static final TextAlign DEFAULT_TEXTALIGN = TextAlign.TextAlign_Left;

  /**
   * Each tag-1 record on the wire is one TextLine, kept in arrival order.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.TextLine#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TextLine> text_lines;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text_color;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer text_size;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Point#ADAPTER"
  )
  public final Point top_left;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.board.TextAlign#ADAPTER"
  )
  public final TextAlign textAlign;

  /**
   * Builds a text that carries no unknown fields.
   */
  public Text(List<TextLine> text_lines, String text_color, Integer text_size, Point top_left, Integer width, Integer height, TextAlign textAlign) {
    this(text_lines, text_color, text_size, top_left, width, height, textAlign, ByteString.EMPTY);
  }

  public Text(List<TextLine> text_lines, String text_color, Integer text_size, Point top_left, Integer width, Integer height, TextAlign textAlign, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is held as an unmodifiable copy, so later changes to the caller's or a builder's
    // list do not reach this message, and the field is never null.
    this.text_lines = Internal.immutableCopyOf("text_lines", text_lines);
    this.text_color = text_color;
    this.text_size = text_size;
    this.top_left = top_left;
    this.width = width;
    this.height = height;
    this.textAlign = textAlign;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding lines through it leaves this message
    // unchanged.
    builder.text_lines = Internal.copyOf("text_lines", text_lines);
    builder.text_color = text_color;
    builder.text_size = text_size;
    builder.top_left = top_left;
    builder.width = width;
    builder.height = height;
    builder.textAlign = textAlign;
    // Unknown fields carry over, so a decode, edit and re-encode round trip keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Text)) return false;
    Text o = (Text) other;
    // Unknown bytes take part, so two texts with the same known fields but different extra tags
    // are unequal; text_lines is compared element by element, in order.
    return unknownFields().equals(o.unknownFields())
        && text_lines.equals(o.text_lines)
        && Internal.equals(text_color, o.text_color)
        && Internal.equals(text_size, o.text_size)
        && Internal.equals(top_left, o.top_left)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height)
        && Internal.equals(textAlign, o.textAlign);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field of the base message in which 0 means not yet computed; a hash that
    // really is 0 is simply recomputed on each call and comes out the same.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 before adding the next field, so the field
      // order here fixes the result.
      result = result * 37 + text_lines.hashCode();
      result = result * 37 + (text_color != null ? text_color.hashCode() : 0);
      result = result * 37 + (text_size != null ? text_size.hashCode() : 0);
      result = result * 37 + (top_left != null ? top_left.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      result = result * 37 + (textAlign != null ? textAlign.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a non-empty list and non-null fields are printed, each prefixed with ", ".
    if (!text_lines.isEmpty()) builder.append(", text_lines=").append(text_lines);
    if (text_color != null) builder.append(", text_color=").append(text_color);
    if (text_size != null) builder.append(", text_size=").append(text_size);
    if (top_left != null) builder.append(", top_left=").append(top_left);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    if (textAlign != null) builder.append(", textAlign=").append(textAlign);
    // The first two characters are the ", " of the first printed field and get replaced by the
    // class name: text_size 12 alone gives ", text_size=12" and then "Text{text_size=12}". With
    // nothing printed the builder is empty, replace clamps its end to the length, and the result
    // is "Text{}".
    return builder.replace(0, 2, "Text{").append('}').toString();
  }

  /**
   * Its fields are public so that decode can append to text_lines directly instead of going
   * through the setter.
   */
  public static final class Builder extends Message.Builder<Text, Builder> {
    public List<TextLine> text_lines;

    public String text_color;

    public Integer text_size;

    public Point top_left;

    public Integer width;

    public Integer height;

    public TextAlign textAlign;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      text_lines = Internal.newMutableList();
      text_color = DEFAULT_TEXT_COLOR;
      text_size = DEFAULT_TEXT_SIZE;
      width = DEFAULT_WIDTH;
      height = DEFAULT_HEIGHT;
      textAlign = DEFAULT_TEXTALIGN;
    }

    /**
     * Null elements are rejected here, but the list is stored as given; build() copies it, so
     * changes the caller makes before build() still show up.
     */
    public Builder text_lines(List<TextLine> text_lines) {
      Internal.checkElementsNotNull(text_lines);
      this.text_lines = text_lines;
      return this;
    }

    public Builder text_color(String text_color) {
      this.text_color = text_color;
      return this;
    }

    public Builder text_size(Integer text_size) {
      this.text_size = text_size;
      return this;
    }

    public Builder top_left(Point top_left) {
      this.top_left = top_left;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    public Builder textAlign(TextAlign textAlign) {
      this.textAlign = textAlign;
      return this;
    }

    @Override
    public Text build() {
      // buildUnknownFields supplies the unknown bytes gathered by decode or carried over by
      // newBuilder.
      return new Text(text_lines, text_color, text_size, top_left, width, height, textAlign, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED lets a Text be written as a nested record under a tag of an enclosing
   * message.
   */
  private static final class ProtoAdapter_Text extends ProtoAdapter<Text> {
    public ProtoAdapter_Text() {
      super(FieldEncoding.LENGTH_DELIMITED, Text.class);
    }

    @Override
    public int encodedSize(Text value) {
      // Must count exactly the bytes encode writes, because an enclosing message takes its length
      // prefix from this sum; null fields add nothing, and the list adds one tagged record per
      // line.
      return TextLine.ADAPTER.asRepeated().encodedSizeWithTag(1, value.text_lines)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text_color)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.text_size)
          + Point.ADAPTER.encodedSizeWithTag(4, value.top_left)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.height)
          + TextAlign.ADAPTER.encodedSizeWithTag(7, value.textAlign)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Text value) throws IOException {
      TextLine.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.text_lines);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text_color);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.text_size);
      Point.ADAPTER.encodeWithTag(writer, 4, value.top_left);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.height);
      TextAlign.ADAPTER.encodeWithTag(writer, 7, value.textAlign);
      // Unknown bytes always follow the known tags, so their position relative to known fields is
      // not preserved.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Text decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends and has to be handed back to
      // endMessageAndGetUnknownFields below.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends a line, while a repeated single-value tag overwrites the
          // earlier one, so the last value read wins.
          case 1: builder.text_lines.add(TextLine.ADAPTER.decode(reader)); break;
          case 2: builder.text_color(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.text_size(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.top_left(Point.ADAPTER.decode(reader)); break;
          case 5: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          // An alignment number with no TextAlign constant, say 5, leaves textAlign at its
          // previous value and is kept as an unknown varint under tag 7, so re-encoding still
          // carries the 5.
          case 7: {
            try {
              builder.textAlign(TextAlign.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are skipped here and buffered by the reader, which hands them back
            // at endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Text redact(Text value) {
      // Only unknown fields are dropped; every known field, each line included, passes through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
