/*
 * Holds one triangle's colour, width and corner points as an immutable message that ADAPTER writes
 * as a length-delimited protobuf record and CREATOR carries through Android parcels. Builder
 * gathers values and build() passes them, with any unknown bytes, to the full constructor;
 * newBuilder() copies a message back for editing. Decoding appends each point in wire order and
 * keeps tags it does not know, so encode writes them again after the known fields.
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
 * A triangle: colour, width (scaled by 10000) and its corner points. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Triangle extends AndroidMessage<Triangle, Triangle.Builder> {
  /**
   * Must stay declared before CREATOR, whose static initialiser reads it.
   */
  public static final ProtoAdapter<Triangle> ADAPTER = new ProtoAdapter_Triangle();

  public static final Parcelable.Creator<Triangle> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
   * Any number of points is accepted, since nothing here checks for three; the constructor keeps
   * an unmodifiable copy in wire order.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> points;

  public Triangle(String color, Integer width, List<Point> points) {
    this(color, width, points, ByteString.EMPTY);
  }

  public Triangle(String color, Integer width, List<Point> points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    this.points = Internal.immutableCopyOf("points", points);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    // A mutable copy, so adding or removing points through the builder leaves this message
    // unchanged.
    builder.points = Internal.copyOf("points", points);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Triangle)) return false;
    Triangle o = (Triangle) other;
    // Point order counts, so the same corners listed in another order make an unequal triangle,
    // and unknown bytes count too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && points.equals(o.points);
  }

  @Override
  public int hashCode() {
    // Cached in the base message's hashCode field; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + points.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    if (!points.isEmpty()) builder.append(", points=").append(points);
    // Only non-null fields and a non-empty list are printed, and the first ", " becomes the class
    // name: width 5 alone gives "Triangle{width=5}".
    return builder.replace(0, 2, "Triangle{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Triangle, Builder> {
    public String color;

    public Integer width;

    public List<Point> points;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      points = Internal.newMutableList();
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
     * Null elements are rejected; the list itself is kept uncopied until build().
     */
    public Builder points(List<Point> points) {
      Internal.checkElementsNotNull(points);
      this.points = points;
      return this;
    }

    @Override
    public Triangle build() {
      return new Triangle(color, width, points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Triangle extends ProtoAdapter<Triangle> {
    public ProtoAdapter_Triangle() {
      super(FieldEncoding.LENGTH_DELIMITED, Triangle.class);
    }

    @Override
    public int encodedSize(Triangle value) {
      // Must equal the bytes encode writes, because an enclosing message sizes its length prefix
      // from it; each point adds one tagged record.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(3, value.points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Triangle value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.points);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Triangle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          // Tag 3 appends a point, while a repeated color or width tag overwrites, so the last one
          // read wins.
          case 3: builder.points.add(Point.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and come back from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Triangle redact(Triangle value) {
      Builder builder = value.newBuilder();
      // Each point is replaced by the form Point.ADAPTER's redaction returns, then unknown fields
      // are dropped; colour and width are kept.
      Internal.redactElements(builder.points, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
