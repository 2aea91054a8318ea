/*
 * DashLine is a Wire protobuf message holding a colour string, an integer width, a list of integer
 * segments and a list of Point values. A built instance keeps immutable copies of both lists,
 * while its Builder is the mutable side. newBuilder copies the lists into fresh mutable ones, so
 * edits never reach the original. ProtoAdapter_DashLine writes fields 1 to 4 in order and then any
 * unknown bytes. Decode fills a Builder, so unset scalars start at DEFAULT_COLOR and
 * DEFAULT_WIDTH.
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
 * A dashed line: colour, width (scaled by 10000), dash segment lengths and its points. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class DashLine extends AndroidMessage<DashLine, DashLine.Builder> {
  /**
   * ADAPTER must be initialised before CREATOR and before any constructor runs, because both pass
   * it on.
   */
  public static final ProtoAdapter<DashLine> ADAPTER = new ProtoAdapter_DashLine();

  public static final Parcelable.Creator<DashLine> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COLOR = "";

  public static final Integer DEFAULT_WIDTH = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  /**
   * Repeated: the order of segment values is kept through encode and decode.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> segments;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> lines;

  public DashLine(String color, Integer width, List<Integer> segments, List<Point> lines) {
    this(color, width, segments, lines, ByteString.EMPTY);
  }

  public DashLine(String color, Integer width, List<Integer> segments, List<Point> lines, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    // Both lists are copied into immutable lists, so later changes to the caller's lists do not
    // affect this message.
    this.segments = Internal.immutableCopyOf("segments", segments);
    this.lines = Internal.immutableCopyOf("lines", lines);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    // Fresh mutable copies let the builder add to or replace the lists without touching this
    // immutable message.
    builder.segments = Internal.copyOf("segments", segments);
    builder.lines = Internal.copyOf("lines", lines);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DashLine)) return false;
    DashLine o = (DashLine) other;
    // Unknown fields take part in equality, so two dashes with identical visible fields but
    // different unknown bytes are not equal; the lists compare element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && segments.equals(o.segments)
        && lines.equals(o.lines);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding, so field order changes the result; a null scalar
      // adds 0.
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + segments.hashCode();
      result = result * 37 + lines.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    // Empty lists are left out while non-null scalars always print; the leading ", " of the first
    // part is then replaced by the class-name prefix.
    if (!segments.isEmpty()) builder.append(", segments=").append(segments);
    if (!lines.isEmpty()) builder.append(", lines=").append(lines);
    return builder.replace(0, 2, "DashLine{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DashLine, Builder> {
    public String color;

    public Integer width;

    public List<Integer> segments;

    public List<Point> lines;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      segments = Internal.newMutableList();
      lines = Internal.newMutableList();
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder segments(List<Integer> segments) {
      // The list itself is stored, not copied; build copies it, so changes made to it before build
      // show up in the message.
      Internal.checkElementsNotNull(segments);
      this.segments = segments;
      return this;
    }

    public Builder lines(List<Point> lines) {
      Internal.checkElementsNotNull(lines);
      this.lines = lines;
      return this;
    }

    @Override
    public DashLine build() {
      return new DashLine(color, width, segments, lines, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DashLine extends ProtoAdapter<DashLine> {
    public ProtoAdapter_DashLine() {
      super(FieldEncoding.LENGTH_DELIMITED, DashLine.class);
    }

    @Override
    public int encodedSize(DashLine value) {
      // Size is the sum of each field with its tag, plus the unknown bytes. For example, color
      // "red" with width 5 and both lists empty gives 5 + 2 = 7 bytes: STRING costs a tag byte, a
      // length byte and the text, and INT32 costs a tag byte and a varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.segments)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(4, value.lines)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DashLine value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.segments);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.lines);
      // Unknown bytes go after the known fields, so a decoded message re-encodes with them kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DashLine decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears twice, the later value overwrites the earlier one, so the last
          // occurrence wins.
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          // Repeated tags append, so segments build up in wire order on the builder's initially
          // empty list.
          case 3: builder.segments.add(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.lines.add(Point.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are kept as unknown bytes and written out again by encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DashLine redact(DashLine value) {
      Builder builder = value.newBuilder();
      // Only the Point elements are redacted, through their own adapter; color, width and segments
      // stay as they are, and unknown bytes are dropped.
      Internal.redactElements(builder.lines, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
