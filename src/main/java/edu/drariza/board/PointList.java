/*
 * Wraps an ordered list of Point messages as one Wire message, so a list of points can itself be
 * nested or repeated, as Segment does. The constructors, Builder and ProtoAdapter_PointList follow
 * the same pattern as Point. The single repeated field 1 holds each point as a nested,
 * length-prefixed Point.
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
 * A group of points. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class PointList extends AndroidMessage<PointList, PointList.Builder> {
  /**
   * Declared before CREATOR, which uses it during static initialisation.
   */
  public static final ProtoAdapter<PointList> ADAPTER = new ProtoAdapter_PointList();

  public static final Parcelable.Creator<PointList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> points;

  /**
   * Starts the list with no unknown fields.
   */
  public PointList(List<Point> points) {
    this(points, ByteString.EMPTY);
  }

  public PointList(List<Point> points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.points = Internal.immutableCopyOf("points", points);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.points = Internal.copyOf("points", points);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PointList)) return false;
    PointList o = (PointList) other;
    // List equality compares the points in order, so the same points in a different order are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && points.equals(o.points);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + points.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text, giving "PointList{}".
    if (!points.isEmpty()) builder.append(", points=").append(points);
    return builder.replace(0, 2, "PointList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PointList, Builder> {
    public List<Point> points;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      points = Internal.newMutableList();
    }

    /**
     * The list is stored as given. Changes the caller makes to it before build() therefore show up
     * in the built message.
     */
    public Builder points(List<Point> points) {
      Internal.checkElementsNotNull(points);
      this.points = points;
      return this;
    }

    @Override
    public PointList build() {
      return new PointList(points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PointList extends ProtoAdapter<PointList> {
    public ProtoAdapter_PointList() {
      super(FieldEncoding.LENGTH_DELIMITED, PointList.class);
    }

    @Override
    public int encodedSize(PointList value) {
      // Each point costs one tag byte, a length varint and the point's own encoded size. An empty
      // list adds nothing.
      return Point.ADAPTER.asRepeated().encodedSizeWithTag(1, value.points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PointList value) throws IOException {
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.points);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PointList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one decoded Point straight to the builder's list, so
          // points keep their wire order.
          case 1: builder.points.add(Point.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PointList redact(PointList value) {
      Builder builder = value.newBuilder();
      // Applies Point's redaction to every element, which strips the points' unknown fields as
      // well as this message's own.
      Internal.redactElements(builder.points, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
