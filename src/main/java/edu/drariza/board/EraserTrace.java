/*
 * Carries two lists of Point values as a Wire protobuf message that can also travel as an Android
 * Parcelable. Instances are immutable: the constructor copies both lists, newBuilder hands out
 * mutable copies, and build goes back through the constructor. ProtoAdapter_EraserTrace writes
 * points under tag 1 and pre_points under tag 2, one tag per element, and then appends any unknown
 * fields kept from decoding. Its decode reverses this by appending each element as its tag
 * appears.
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
 * An eraser trace: its points and the eraser's current point. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class EraserTrace extends AndroidMessage<EraserTrace, EraserTrace.Builder> {
  /**
   * Must be declared before CREATOR, whose static initialiser reads it; if the order were swapped,
   * CREATOR would be built from a null adapter.
   */
  public static final ProtoAdapter<EraserTrace> ADAPTER = new ProtoAdapter_EraserTrace();

  public static final Parcelable.Creator<EraserTrace> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> points;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> pre_points;

  public EraserTrace(List<Point> points, List<Point> pre_points) {
    this(points, pre_points, ByteString.EMPTY);
  }

  public EraserTrace(List<Point> points, List<Point> pre_points, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores immutable copies, so later changes to the caller's lists, or to a Builder's lists, do
    // not show in this message.
    this.points = Internal.immutableCopyOf("points", points);
    this.pre_points = Internal.immutableCopyOf("pre_points", pre_points);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.points = Internal.copyOf("points", points);
    builder.pre_points = Internal.copyOf("pre_points", pre_points);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EraserTrace)) return false;
    EraserTrace o = (EraserTrace) other;
    return unknownFields().equals(o.unknownFields())
        && points.equals(o.points)
        && pre_points.equals(o.pre_points);
  }

  @Override
  public int hashCode() {
    // hashCode is a cached field inherited from Message, and zero means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + points.hashCode();
      result = result * 37 + pre_points.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present part starts with ", " so the replace below can swap those two characters for
    // the class name; with both lists empty the builder is empty, replace clamps its end to 0, and
    // the result is EraserTrace{}.
    if (!points.isEmpty()) builder.append(", points=").append(points);
    if (!pre_points.isEmpty()) builder.append(", pre_points=").append(pre_points);
    return builder.replace(0, 2, "EraserTrace{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EraserTrace, Builder> {
    public List<Point> points;

    public List<Point> pre_points;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // The lists start mutable so decode can append one element per tag.
      points = Internal.newMutableList();
      pre_points = Internal.newMutableList();
    }

    public Builder points(List<Point> points) {
      // Rejects null elements but keeps the caller's list by reference, so edits the caller makes
      // before build still show; the copy happens only in the constructor.
      Internal.checkElementsNotNull(points);
      this.points = points;
      return this;
    }

    public Builder pre_points(List<Point> pre_points) {
      Internal.checkElementsNotNull(pre_points);
      this.pre_points = pre_points;
      return this;
    }

    @Override
    public EraserTrace build() {
      // buildUnknownFields returns what addUnknownFields collected, whether that came from
      // newBuilder or from decode.
      return new EraserTrace(points, pre_points, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EraserTrace extends ProtoAdapter<EraserTrace> {
    public ProtoAdapter_EraserTrace() {
      super(FieldEncoding.LENGTH_DELIMITED, EraserTrace.class);
    }

    @Override
    public int encodedSize(EraserTrace value) {
      // Must agree byte for byte with encode below: the same adapters and tags, plus the raw
      // unknown bytes, which are written unchanged.
      return Point.ADAPTER.asRepeated().encodedSizeWithTag(1, value.points)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pre_points)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EraserTrace value) throws IOException {
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.points);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pre_points);
      // Writing the kept unknown bytes back lets fields that have no tag in this class survive a
      // decode and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EraserTrace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; each tag 1 or 2 adds one Point, so
      // the lists fill in wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.points.add(Point.ADAPTER.decode(reader)); break;
          case 2: builder.pre_points.add(Point.ADAPTER.decode(reader)); break;
          default: {
            // Other tags are not lost: the reader buffers them and endMessageAndGetUnknownFields
            // hands them back below.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage ties this call to the same nesting level, so the unknown
      // fields of a nested Point do not leak into this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EraserTrace redact(EraserTrace value) {
      Builder builder = value.newBuilder();
      // Runs Point.ADAPTER.redact on each element of both copied lists, and then drops the unknown
      // fields; the message passed in is unchanged because newBuilder worked on copies.
      Internal.redactElements(builder.points, Point.ADAPTER);
      Internal.redactElements(builder.pre_points, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
