/*
 * Holds an arrow as an immutable Wire message with a colour string, an integer width, a repeated
 * list of Point values and a repeated list of PointList values. Builder starts both lists empty
 * and mutable. Decode appends one element for each tag-3 or tag-4 record, and the constructor
 * turns the lists into unmodifiable copies. ProtoAdapter_Arrow writes each list element as its own
 * tagged record and keeps unrecognised tags as unknown bytes.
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
 * An arrow: colour, width (scaled by 10000), line points and the arrow head point groups. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Arrow extends AndroidMessage<Arrow, Arrow.Builder> {
  /**
   * Must come before CREATOR, which passes it to newCreator during static initialisation.
   */
  public static final ProtoAdapter<Arrow> ADAPTER = new ProtoAdapter_Arrow();

  public static final Parcelable.Creator<Arrow> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
   * Repeated fields are never null on a built message, which is why equals, hashCode and toString
   * use them without null checks; an empty list means the field is absent.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> lines;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.PointList#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PointList> arrow_points;

  public Arrow(String color, Integer width, List<Point> lines, List<PointList> arrow_points) {
    this(color, width, lines, arrow_points, ByteString.EMPTY);
  }

  public Arrow(String color, Integer width, List<Point> lines, List<PointList> arrow_points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    // The message keeps an unmodifiable copy, so changes made to the builder's list after build()
    // do not reach it.
    this.lines = Internal.immutableCopyOf("lines", lines);
    this.arrow_points = Internal.immutableCopyOf("arrow_points", arrow_points);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    // newBuilder gives the builder its own mutable copies, so adding to builder.lines leaves this
    // message unchanged.
    builder.lines = Internal.copyOf("lines", lines);
    builder.arrow_points = Internal.copyOf("arrow_points", arrow_points);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Arrow)) return false;
    Arrow o = (Arrow) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && lines.equals(o.lines)
        && arrow_points.equals(o.arrow_points);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + lines.hashCode();
      result = result * 37 + arrow_points.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    // Empty lists are skipped the way null scalars are, so color "red", width 0 and no points
    // print as "Arrow{color=red, width=0}".
    if (!lines.isEmpty()) builder.append(", lines=").append(lines);
    if (!arrow_points.isEmpty()) builder.append(", arrow_points=").append(arrow_points);
    return builder.replace(0, 2, "Arrow{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Arrow, Builder> {
    public String color;

    public Integer width;

    public List<Point> lines;

    public List<PointList> arrow_points;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      lines = Internal.newMutableList();
      arrow_points = Internal.newMutableList();
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    /**
     * Rejects a list holding a null element, then keeps the caller's list object itself, so later
     * changes the caller makes to it show up in the next build().
     */
    public Builder lines(List<Point> lines) {
      Internal.checkElementsNotNull(lines);
      this.lines = lines;
      return this;
    }

    public Builder arrow_points(List<PointList> arrow_points) {
      Internal.checkElementsNotNull(arrow_points);
      this.arrow_points = arrow_points;
      return this;
    }

    @Override
    public Arrow build() {
      return new Arrow(color, width, lines, arrow_points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Arrow extends ProtoAdapter<Arrow> {
    public ProtoAdapter_Arrow() {
      super(FieldEncoding.LENGTH_DELIMITED, Arrow.class);
    }

    @Override
    public int encodedSize(Arrow value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(3, value.lines)
          + PointList.ADAPTER.asRepeated().encodedSizeWithTag(4, value.arrow_points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Arrow value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      // asRepeated writes one tag-3 record per Point, since message elements cannot be packed into
      // one block.
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.lines);
      PointList.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arrow_points);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Arrow decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-3 record adds one Point, so lines come back in the order they were written;
          // this relies on the fresh Builder's list being mutable.
          case 3: builder.lines.add(Point.ADAPTER.decode(reader)); break;
          case 4: builder.arrow_points.add(PointList.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Arrow redact(Arrow value) {
      Builder builder = value.newBuilder();
      // redactElements replaces each element in place with its redacted form, which works because
      // newBuilder gave the builder mutable copies.
      Internal.redactElements(builder.lines, Point.ADAPTER);
      Internal.redactElements(builder.arrow_points, PointList.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
