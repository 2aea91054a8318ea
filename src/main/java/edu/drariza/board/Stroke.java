/*
 * Holds a color string, an int32 width, two repeated Point lists and a string id as an immutable
 * Wire message, with a Builder and a ProtoAdapter. Decoding fills a fresh Builder tag by tag,
 * appending one Point for each occurrence of tag 3 or 4, and build() then hands everything to the
 * constructor. Encoding writes tags 1 to 5 followed by any unknown bytes kept from decoding, and
 * encodedSize must count the same bytes. CREATOR reuses ADAPTER for Android parcels.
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
 * A freehand stroke: colour, width (scaled by 10000), its points, the end point and the brush id. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Stroke extends AndroidMessage<Stroke, Stroke.Builder> {
  public static final ProtoAdapter<Stroke> ADAPTER = new ProtoAdapter_Stroke();

  public static final Parcelable.Creator<Stroke> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COLOR = "";

  /**
   * This is an Integer constant, so a fresh Builder's width is 0 rather than null.
   */
  public static final Integer DEFAULT_WIDTH = 0;

  public static final String DEFAULT_STROKE_ID = "";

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
   * As a repeated field, each element is written as its own tag-3 entry, and an empty list writes
   * no tag 3 at all.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> points;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> pre_points;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stroke_id;

  public Stroke(String color, Integer width, List<Point> points, List<Point> pre_points, String stroke_id) {
    this(color, width, points, pre_points, stroke_id, ByteString.EMPTY);
  }

  public Stroke(String color, Integer width, List<Point> points, List<Point> pre_points, String stroke_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    // Both lists pass through Internal.immutableCopyOf under their field names. equals, hashCode
    // and toString call methods on points and pre_points with no null check, so these two fields
    // must never end up null.
    this.points = Internal.immutableCopyOf("points", points);
    this.pre_points = Internal.immutableCopyOf("pre_points", pre_points);
    this.stroke_id = stroke_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    // The lists reach the Builder through Internal.copyOf, not as the same references this message
    // holds.
    builder.points = Internal.copyOf("points", points);
    builder.pre_points = Internal.copyOf("pre_points", pre_points);
    builder.stroke_id = stroke_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Stroke)) return false;
    Stroke o = (Stroke) other;
    // List.equals compares elements pairwise in order. The same Points in a different order
    // therefore make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && points.equals(o.points)
        && pre_points.equals(o.pre_points)
        && Internal.equals(stroke_id, o.stroke_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      // List hash codes also depend on element order, which keeps hashCode consistent with equals.
      result = result * 37 + points.hashCode();
      result = result * 37 + pre_points.hashCode();
      result = result * 37 + (stroke_id != null ? stroke_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    // Empty lists are left out of the output. For example, color "red", width 3, no points and an
    // empty id give "Stroke{color=red, width=3, stroke_id=}".
    if (!points.isEmpty()) builder.append(", points=").append(points);
    if (!pre_points.isEmpty()) builder.append(", pre_points=").append(pre_points);
    if (stroke_id != null) builder.append(", stroke_id=").append(stroke_id);
    return builder.replace(0, 2, "Stroke{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Stroke, Builder> {
    public String color;

    public Integer width;

    public List<Point> points;

    public List<Point> pre_points;

    public String stroke_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // points and pre_points start as empty mutable lists, because decode adds to them directly
      // instead of going through the setters.
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      points = Internal.newMutableList();
      pre_points = Internal.newMutableList();
      stroke_id = DEFAULT_STROKE_ID;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder points(List<Point> points) {
      // Elements are checked for null here, but the list itself is stored by reference. Later
      // changes the caller makes to it show up in the Builder until build() runs.
      Internal.checkElementsNotNull(points);
      this.points = points;
      return this;
    }

    public Builder pre_points(List<Point> pre_points) {
      Internal.checkElementsNotNull(pre_points);
      this.pre_points = pre_points;
      return this;
    }

    public Builder stroke_id(String stroke_id) {
      this.stroke_id = stroke_id;
      return this;
    }

    @Override
    public Stroke build() {
      return new Stroke(color, width, points, pre_points, stroke_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Stroke extends ProtoAdapter<Stroke> {
    public ProtoAdapter_Stroke() {
      super(FieldEncoding.LENGTH_DELIMITED, Stroke.class);
    }

    @Override
    public int encodedSize(Stroke value) {
      // asRepeated() sizes each Point with its own tag and length prefix, so a list of two Points
      // adds two tagged entries to the total.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(3, value.points)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(4, value.pre_points)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.stroke_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Stroke value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.points);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.pre_points);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stroke_id);
      // Unknown bytes go last, after every known field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Stroke decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 3 and 4 append to the Builder's lists, so Points accumulate in wire order; for
      // example, three tag-3 entries give a three-element points list. Tags 1, 2 and 5 overwrite
      // earlier values, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.points.add(Point.ADAPTER.decode(reader)); break;
          case 4: builder.pre_points.add(Point.ADAPTER.decode(reader)); break;
          case 5: builder.stroke_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader skips and records any tag other than 1 to 5. These fields are kept and
            // written back on re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Stroke redact(Stroke value) {
      Builder builder = value.newBuilder();
      // Both Builder lists are passed to Internal.redactElements with Point.ADAPTER, and unknown
      // fields are then cleared. color, width and stroke_id stay as they were.
      Internal.redactElements(builder.points, Point.ADAPTER);
      Internal.redactElements(builder.pre_points, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
