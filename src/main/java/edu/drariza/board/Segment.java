/*
 * Holds a segment's colour, width, line points and groups of mark points as one immutable Wire
 * message. Each mark group is a nested PointList, so the data has two levels of nesting: Segment
 * holds PointList entries, which hold Points. Builder collects values and ProtoAdapter_Segment
 * reads and writes tags 1 to 4. redact() recurses through both list types down to each Point.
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
 * A line segment with its end marks: colour, width (scaled by 10000), line points and the mark point groups. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Segment extends AndroidMessage<Segment, Segment.Builder> {
  /**
   * Declared ahead of CREATOR, which takes it while the class initialises.
   */
  public static final ProtoAdapter<Segment> ADAPTER = new ProtoAdapter_Segment();

  /**
   * Rebuilds a Segment from a Parcel by decoding through ADAPTER.
   */
  public static final Parcelable.Creator<Segment> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Seeds the Builder, so when tag 1 is missing from the bytes, DEFAULT_COLOR stays in place.
   */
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
   * Points of the line itself, repeated in order. Each element is one nested, length-prefixed
   * Point.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> lines;

  /**
   * Holds one PointList per mark group. An empty PointList is still kept as an element, encoded as
   * its tag and a zero length.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.PointList#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PointList> vertical_points;

  public Segment(String color, Integer width, List<Point> lines, List<PointList> vertical_points) {
    this(color, width, lines, vertical_points, ByteString.EMPTY);
  }

  /**
   * color and width may be null, while both lists are set from the arguments.
   */
  public Segment(String color, Integer width, List<Point> lines, List<PointList> vertical_points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    this.lines = Internal.immutableCopyOf("lines", lines);
    this.vertical_points = Internal.immutableCopyOf("vertical_points", vertical_points);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    builder.lines = Internal.copyOf("lines", lines);
    builder.vertical_points = Internal.copyOf("vertical_points", vertical_points);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Segment)) return false;
    Segment o = (Segment) other;
    // Both lists compare element by element and in order, which includes the inner points of each
    // PointList.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && lines.equals(o.lines)
        && vertical_points.equals(o.vertical_points);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + lines.hashCode();
      // Hashing each PointList in turn hashes its points, so a change anywhere in the nesting
      // changes this value.
      result = result * 37 + vertical_points.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    if (!lines.isEmpty()) builder.append(", lines=").append(lines);
    // Empty lists are left out, so a Segment with null colour and width and no points prints as
    // "Segment{}".
    if (!vertical_points.isEmpty()) builder.append(", vertical_points=").append(vertical_points);
    return builder.replace(0, 2, "Segment{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Segment, Builder> {
    public String color;

    public Integer width;

    public List<Point> lines;

    public List<PointList> vertical_points;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      lines = Internal.newMutableList();
      vertical_points = Internal.newMutableList();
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
     * Stores the list as given, whereas decode() appends to the builder's own lists.
     */
    public Builder lines(List<Point> lines) {
      Internal.checkElementsNotNull(lines);
      this.lines = lines;
      return this;
    }

    public Builder vertical_points(List<PointList> vertical_points) {
      Internal.checkElementsNotNull(vertical_points);
      this.vertical_points = vertical_points;
      return this;
    }

    @Override
    public Segment build() {
      return new Segment(color, width, lines, vertical_points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Segment extends ProtoAdapter<Segment> {
    public ProtoAdapter_Segment() {
      super(FieldEncoding.LENGTH_DELIMITED, Segment.class);
    }

    @Override
    public int encodedSize(Segment value) {
      // Worked size: two lines points of 6 bytes each add 2 × (1 + 1 + 6) = 16, and one empty
      // PointList adds 2 for its tag and zero length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(3, value.lines)
          + PointList.ADAPTER.asRepeated().encodedSizeWithTag(4, value.vertical_points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Segment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      // Lines go before the mark groups. Tag order on the wire is only a convention, since
      // decode() accepts tags in any order.
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.lines);
      PointList.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.vertical_points);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Segment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 3 and tag 4 occurrences may interleave on the wire. Each appends to its own list
          // and keeps order within that list.
          case 3: builder.lines.add(Point.ADAPTER.decode(reader)); break;
          // Decoding a PointList runs that class's decoder, which in turn decodes each Point, so
          // one call covers all inner levels.
          case 4: builder.vertical_points.add(PointList.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Segment redact(Segment value) {
      Builder builder = value.newBuilder();
      // Redacts each line point and each mark group. PointList's redact then redacts the points
      // inside that group.
      Internal.redactElements(builder.lines, Point.ADAPTER);
      Internal.redactElements(builder.vertical_points, PointList.ADAPTER);
      // Clears only this Segment's unknown fields, since the nested ones were cleared by the
      // element redaction above.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
