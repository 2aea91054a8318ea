/*
 * Holds one stroke point as an immutable message and converts it to and from protobuf bytes
 * through the Wire library. Instances come from the constructors or from Builder.build(), and
 * newBuilder() copies an instance back into a Builder for edits. ProtoAdapter_Point measures,
 * writes and reads the nine fields by tag. Tags it does not know are kept as unknown fields, so
 * re-encoding carries them along. The Parcelable CREATOR is built from the same adapter.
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
 * One point of a stroke on the board: position, time, pressure and widths (pressure and widths scaled by 10000), and the radii of an oval point.
 * Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Point extends AndroidMessage<Point, Point.Builder> {
  /**
   * Must be declared before CREATOR. Static fields initialise in textual order, and CREATOR passes
   * ADAPTER along, so ADAPTER would still be null if the two were swapped.
   */
  public static final ProtoAdapter<Point> ADAPTER = new ProtoAdapter_Point();

  /**
   * Android looks up a public static CREATOR to rebuild a Point from a Parcel, and this one
   * decodes through ADAPTER.
   */
  public static final Parcelable.Creator<Point> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Java serialization checks this value when reading, so keep it unchanged for already serialized
   * points to read back.
   */
  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values seed a new Builder, so a field missing from the bytes decodes to these. A
   * Point made directly through the constructor may still hold null instead.
   */
  public static final Integer DEFAULT_X = 0;

  public static final Integer DEFAULT_Y = 0;

  public static final Long DEFAULT_TS = 0L;

  public static final Integer DEFAULT_PRESSURE = 0;

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_PC_WIDTH = 0;

  public static final Integer DEFAULT_POSITION = 0;

  public static final Integer DEFAULT_RADIUS_X = 0;

  public static final Integer DEFAULT_RADIUS_Y = 0;

  /**
   * Coordinates use INT32, a plain varint. For example, 300 costs one tag byte plus two value
   * bytes. Any negative value costs ten value bytes, because protobuf sign-extends int32 to 64
   * bits.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer x;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer y;

  /**
   * This is the only 64-bit field. A value of 1000000 takes three varint bytes after its one tag
   * byte.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long ts;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pressure;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pc_width;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer position;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer radius_x;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer radius_y;

  /**
   * Starts the point with no unknown fields.
   */
  public Point(Integer x, Integer y, Long ts, Integer pressure, Integer width, Integer pc_width, Integer position, Integer radius_x, Integer radius_y) {
    this(x, y, ts, pressure, width, pc_width, position, radius_x, radius_y, ByteString.EMPTY);
  }

  /**
   * Any field may be null. A null field is left out when encoding and comes back as its DEFAULT_
   * value after decoding, so such a round trip does not yield an equal Point.
   */
  public Point(Integer x, Integer y, Long ts, Integer pressure, Integer width, Integer pc_width, Integer position, Integer radius_x, Integer radius_y, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.x = x;
    this.y = y;
    this.ts = ts;
    this.pressure = pressure;
    this.width = width;
    this.pc_width = pc_width;
    this.position = position;
    this.radius_x = radius_x;
    this.radius_y = radius_y;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields into a fresh Builder. The Point itself cannot
    // change, so edits must go through build() to get a new instance.
    Builder builder = new Builder();
    builder.x = x;
    builder.y = y;
    builder.ts = ts;
    builder.pressure = pressure;
    builder.width = width;
    builder.pc_width = pc_width;
    builder.position = position;
    builder.radius_x = radius_x;
    builder.radius_y = radius_y;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Point)) return false;
    Point o = (Point) other;
    // Compares the unknown fields first, then each field with a null-safe check. A null field
    // therefore equals only null, and 0 is not equal to null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(x, o.x)
        && Internal.equals(y, o.y)
        && Internal.equals(ts, o.ts)
        && Internal.equals(pressure, o.pressure)
        && Internal.equals(width, o.width)
        && Internal.equals(pc_width, o.pc_width)
        && Internal.equals(position, o.position)
        && Internal.equals(radius_x, o.radius_x)
        && Internal.equals(radius_y, o.radius_y);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not computed yet. A Point
    // whose hash really works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. An Integer
      // hashes to its own value, so x = 5 adds 5 at this step.
      result = result * 37 + (x != null ? x.hashCode() : 0);
      result = result * 37 + (y != null ? y.hashCode() : 0);
      result = result * 37 + (ts != null ? ts.hashCode() : 0);
      result = result * 37 + (pressure != null ? pressure.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (pc_width != null ? pc_width.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      result = result * 37 + (radius_x != null ? radius_x.hashCode() : 0);
      result = result * 37 + (radius_y != null ? radius_y.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (x != null) builder.append(", x=").append(x);
    if (y != null) builder.append(", y=").append(y);
    if (ts != null) builder.append(", ts=").append(ts);
    if (pressure != null) builder.append(", pressure=").append(pressure);
    if (width != null) builder.append(", width=").append(width);
    if (pc_width != null) builder.append(", pc_width=").append(pc_width);
    if (position != null) builder.append(", position=").append(position);
    if (radius_x != null) builder.append(", radius_x=").append(radius_x);
    if (radius_y != null) builder.append(", radius_y=").append(radius_y);
    // Each present field was prefixed with ", ", and the replace swaps those first two characters
    // for "Point{". So x = 3 and y = 4 give "Point{x=3, y=4}". With every field null, the empty
    // builder yields "Point{}".
    return builder.replace(0, 2, "Point{").append('}').toString();
  }

  /**
   * Mutable holder that build() turns into a Point. The decoder fills it field by field as tags
   * arrive.
   */
  public static final class Builder extends Message.Builder<Point, Builder> {
    public Integer x;

    public Integer y;

    public Long ts;

    public Integer pressure;

    public Integer width;

    public Integer pc_width;

    public Integer position;

    public Integer radius_x;

    public Integer radius_y;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      x = DEFAULT_X;
      y = DEFAULT_Y;
      ts = DEFAULT_TS;
      pressure = DEFAULT_PRESSURE;
      width = DEFAULT_WIDTH;
      pc_width = DEFAULT_PC_WIDTH;
      position = DEFAULT_POSITION;
      radius_x = DEFAULT_RADIUS_X;
      radius_y = DEFAULT_RADIUS_Y;
    }

    /**
     * Each setter stores the value as given, null included, and returns this for chaining.
     */
    public Builder x(Integer x) {
      this.x = x;
      return this;
    }

    public Builder y(Integer y) {
      this.y = y;
      return this;
    }

    public Builder ts(Long ts) {
      this.ts = ts;
      return this;
    }

    public Builder pressure(Integer pressure) {
      this.pressure = pressure;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder pc_width(Integer pc_width) {
      this.pc_width = pc_width;
      return this;
    }

    public Builder position(Integer position) {
      this.position = position;
      return this;
    }

    public Builder radius_x(Integer radius_x) {
      this.radius_x = radius_x;
      return this;
    }

    public Builder radius_y(Integer radius_y) {
      this.radius_y = radius_y;
      return this;
    }

    @Override
    public Point build() {
      // buildUnknownFields() turns the unknown-field bytes gathered through addUnknownFields into
      // the ByteString the Point keeps.
      return new Point(x, y, ts, pressure, width, pc_width, position, radius_x, radius_y, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Point extends ProtoAdapter<Point> {
    public ProtoAdapter_Point() {
      // LENGTH_DELIMITED means a Point nested in another message is written with a length prefix
      // ahead of its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Point.class);
    }

    @Override
    public int encodedSize(Point value) {
      // Must agree byte for byte with encode(). Each term is tag size plus value size, a null
      // field adds nothing, and unknown fields add their raw byte count.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.x)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.y)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.ts)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.pressure)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.width)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.pc_width)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.position)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.radius_x)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.radius_y)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Point value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.x);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.y);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ts);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pressure);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.width);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pc_width);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.position);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.radius_x);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.radius_y);
      // Unknown fields go last, after the known tags, as the raw bytes kept at decode time.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Point decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts, so endMessageAndGetUnknownFields can close it
      // and return the unknown tags read in between.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the message. A tag seen twice overwrites the earlier
      // value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.x(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.y(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.ts(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.pressure(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.pc_width(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.position(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.radius_x(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.radius_y(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags outside 1 to 9 are skipped here and kept by the reader, so fields this class
            // does not declare survive re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Point redact(Point value) {
      // No Point field is marked as redacted, so redaction only drops the unknown fields and keeps
      // every declared value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
