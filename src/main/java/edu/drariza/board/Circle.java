/*
 * Holds a circle as an immutable Wire message with a colour string, an integer width and radius,
 * and an optional centre Point, and converts it to and from bytes through ADAPTER. Builder starts
 * colour, width and radius at their defaults and leaves center null, so a circle decoded without
 * tag 4 has no centre rather than a zero point. ProtoAdapter_Circle writes the set fields in tag
 * order and carries unrecognised tags through as unknown bytes.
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
 * A circle: colour, width (scaled by 10000), radius and centre. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Circle extends AndroidMessage<Circle, Circle.Builder> {
  /**
   * Must come before CREATOR, which passes it to newCreator during static initialisation.
   */
  public static final ProtoAdapter<Circle> ADAPTER = new ProtoAdapter_Circle();

  public static final Parcelable.Creator<Circle> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COLOR = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_RADIUS = 0;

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
   * A plain INT32 with no range check, so zero and negative radii are stored and sent unchanged.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer radius;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Point#ADAPTER"
  )
  public final Point center;

  /**
   * Builds a circle with no unknown bytes; arguments are stored as given, with no defaults
   * applied, so null is allowed for every field.
   */
  public Circle(String color, Integer width, Integer radius, Point center) {
    this(color, width, radius, center, ByteString.EMPTY);
  }

  public Circle(String color, Integer width, Integer radius, Point center, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.color = color;
    this.width = width;
    this.radius = radius;
    this.center = center;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.width = width;
    builder.radius = radius;
    builder.center = center;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Circle)) return false;
    Circle o = (Circle) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color)
        && Internal.equals(width, o.width)
        && Internal.equals(radius, o.radius)
        && Internal.equals(center, o.center);
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 meaning not yet computed; with unknown-bytes hash h and
    // only radius=5 set, the steps give ((h*37+0)*37+0)*37+5, then one more *37 for the null
    // centre.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (radius != null ? radius.hashCode() : 0);
      result = result * 37 + (center != null ? center.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (color != null) builder.append(", color=").append(color);
    if (width != null) builder.append(", width=").append(width);
    if (radius != null) builder.append(", radius=").append(radius);
    if (center != null) builder.append(", center=").append(center);
    // The first ", " becomes "Circle{": new Builder().radius(5).build() prints "Circle{color=,
    // width=0, radius=5}", with the null centre left out.
    return builder.replace(0, 2, "Circle{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Circle, Builder> {
    public String color;

    public Integer width;

    public Integer radius;

    public Point center;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      color = DEFAULT_COLOR;
      width = DEFAULT_WIDTH;
      radius = DEFAULT_RADIUS;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder radius(Integer radius) {
      this.radius = radius;
      return this;
    }

    public Builder center(Point center) {
      this.center = center;
      return this;
    }

    @Override
    public Circle build() {
      return new Circle(color, width, radius, center, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Circle extends ProtoAdapter<Circle> {
    public ProtoAdapter_Circle() {
      super(FieldEncoding.LENGTH_DELIMITED, Circle.class);
    }

    @Override
    public int encodedSize(Circle value) {
      // A null center adds 0 here and is skipped in encode, which keeps the size equal to the
      // bytes actually written.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.radius)
          + Point.ADAPTER.encodedSizeWithTag(4, value.center)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Circle value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.radius);
      Point.ADAPTER.encodeWithTag(writer, 4, value.center);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Circle decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.radius(ProtoAdapter.INT32.decode(reader)); break;
          // A second tag-4 record replaces the first centre instead of merging with it.
          case 4: builder.center(Point.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Circle redact(Circle value) {
      Builder builder = value.newBuilder();
      // Only center holds nested data to redact, and the null check is needed because Builder
      // gives it no default.
      if (builder.center != null) builder.center = Point.ADAPTER.redact(builder.center);
      // Unknown bytes are dropped from the redacted copy, because their contents cannot be
      // checked.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
