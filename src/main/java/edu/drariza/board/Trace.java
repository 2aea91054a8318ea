/*
 * Holds one stroke, its kind, colour, ordered points and sampling interval, as an immutable
 * message that ADAPTER writes as a length-delimited protobuf record and CREATOR passes through
 * Android parcels. Builder collects values and build() hands them to the full constructor, while
 * newBuilder() copies a message back into a Builder for edits. Decoding goes tag by tag into a
 * Builder: points accumulate in wire order, a stroke-kind number with no TraceType constant is
 * kept among unknown fields, and every unknown byte is written again after the known fields on the
 * next encode.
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
 * A pointer trace: its type, colour, points and sampling interval. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Trace extends AndroidMessage<Trace, Trace.Builder> {
  /**
   * Must stay declared before CREATOR, whose static initialiser reads it.
   */
  public static final ProtoAdapter<Trace> ADAPTER = new ProtoAdapter_Trace();

  public static final Parcelable.Creator<Trace> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Fresh builders start at TraceType.Unknown, so a record without tag 1 decodes as Unknown rather
   * than null.
   */
  public static final TraceType DEFAULT_TRACE_TYPE = TraceType.Unknown;

  public static final String DEFAULT_COLOR = "";

  public static final Integer DEFAULT_SAMPLING_INTERVAL = 0;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.TraceType#ADAPTER"
  )
  public final TraceType trace_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  /**
   * Points keep wire order; the constructor stores an unmodifiable copy, so the list is never null
   * and cannot be changed through the message.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.Point#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Point> points;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer sampling_interval;

  public Trace(TraceType trace_type, String color, List<Point> points, Integer sampling_interval) {
    this(trace_type, color, points, sampling_interval, ByteString.EMPTY);
  }

  public Trace(TraceType trace_type, String color, List<Point> points, Integer sampling_interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.trace_type = trace_type;
    this.color = color;
    this.points = Internal.immutableCopyOf("points", points);
    this.sampling_interval = sampling_interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.trace_type = trace_type;
    builder.color = color;
    // A mutable copy, so edits through the builder leave this message's points alone.
    builder.points = Internal.copyOf("points", points);
    builder.sampling_interval = sampling_interval;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Trace)) return false;
    Trace o = (Trace) other;
    // Point order and unknown bytes both count: the same points in another order make an unequal
    // trace.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(trace_type, o.trace_type)
        && Internal.equals(color, o.color)
        && points.equals(o.points)
        && Internal.equals(sampling_interval, o.sampling_interval);
  }

  @Override
  public int hashCode() {
    // Cached in the base message's hashCode field; 0 means not yet computed, so a hash of exactly
    // 0 is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (trace_type != null ? trace_type.hashCode() : 0);
      result = result * 37 + (color != null ? color.hashCode() : 0);
      result = result * 37 + points.hashCode();
      result = result * 37 + (sampling_interval != null ? sampling_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (trace_type != null) builder.append(", trace_type=").append(trace_type);
    if (color != null) builder.append(", color=").append(color);
    // An empty point list is left out of the text, just like a null field.
    if (!points.isEmpty()) builder.append(", points=").append(points);
    if (sampling_interval != null) builder.append(", sampling_interval=").append(sampling_interval);
    // The leading ", " is replaced by the class name: trace_type Pen alone gives ",
    // trace_type=Pen" and then "Trace{trace_type=Pen}".
    return builder.replace(0, 2, "Trace{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Trace, Builder> {
    public TraceType trace_type;

    public String color;

    public List<Point> points;

    public Integer sampling_interval;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      trace_type = DEFAULT_TRACE_TYPE;
      color = DEFAULT_COLOR;
      points = Internal.newMutableList();
      sampling_interval = DEFAULT_SAMPLING_INTERVAL;
    }

    public Builder trace_type(TraceType trace_type) {
      this.trace_type = trace_type;
      return this;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    /**
     * Null elements are rejected; the list is held without copying until build() makes its own
     * copy.
     */
    public Builder points(List<Point> points) {
      Internal.checkElementsNotNull(points);
      this.points = points;
      return this;
    }

    public Builder sampling_interval(Integer sampling_interval) {
      this.sampling_interval = sampling_interval;
      return this;
    }

    @Override
    public Trace build() {
      return new Trace(trace_type, color, points, sampling_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Trace extends ProtoAdapter<Trace> {
    public ProtoAdapter_Trace() {
      super(FieldEncoding.LENGTH_DELIMITED, Trace.class);
    }

    @Override
    public int encodedSize(Trace value) {
      // Must match encode byte for byte, because a nesting message takes its length prefix from
      // it; each point adds one tagged record and null fields add nothing.
      return TraceType.ADAPTER.encodedSizeWithTag(1, value.trace_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
          + Point.ADAPTER.asRepeated().encodedSizeWithTag(3, value.points)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.sampling_interval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Trace value) throws IOException {
      TraceType.ADAPTER.encodeWithTag(writer, 1, value.trace_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color);
      Point.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.points);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sampling_interval);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Trace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A number such as 9 with no TraceType constant makes the adapter throw; the catch
          // leaves trace_type at the default Unknown or an earlier value and stores 9 as an
          // unknown varint under tag 1, so it is written back on encode.
          case 1: {
            try {
              builder.trace_type(TraceType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 record appends one point, whereas a repeated single-value tag replaces the
          // earlier value.
          case 3: builder.points.add(Point.ADAPTER.decode(reader)); break;
          case 4: builder.sampling_interval(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and returned with
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Trace redact(Trace value) {
      Builder builder = value.newBuilder();
      // Each point is swapped for the form Point.ADAPTER's redaction returns before unknown fields
      // are cleared; the other fields are kept.
      Internal.redactElements(builder.points, Point.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
