/*
 * Holds one board action as an immutable Wire protobuf message with twenty fields, tagged 1 to 20,
 * and converts it to and from bytes through ADAPTER. Builder gathers the values. It starts the
 * four scalar fields at non-null defaults and every nested message at null, and build() freezes
 * them together with any unknown-field bytes. ProtoAdapter_Action writes the set fields in tag
 * order. It reads tags in any order back into a Builder and keeps unrecognised tags as unknown
 * bytes, so they are written out again on the next encode. CREATOR reuses the same adapter, so
 * Android parcels carry the protobuf encoding.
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
 * One board action: its type number, ids, edit state and the one shape message its type names. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Action extends AndroidMessage<Action, Action.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in textual order and CREATOR reads
   * ADAPTER; swapping the two would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();

  public static final Parcelable.Creator<Action> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults reach a message only through Builder; a message made with the public
   * constructor keeps whatever is passed, including null.
   */
  public static final Integer DEFAULT_ACTION = 0;

  public static final String DEFAULT_SEQ_ID = "";

  public static final String DEFAULT_TS = "";

  public static final EditState DEFAULT_EDIT_STATE = EditState.EditState_Unknown;

  /**
   * Each tag here must match the number used for the same field in ProtoAdapter_Action; changing
   * one side alone makes existing bytes decode into the wrong field or into unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer action;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seq_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ts;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.EditState#ADAPTER"
  )
  public final EditState edit_state;

  /**
   * Fields 5 to 20 are independent nullable nested messages: a null one adds nothing to the
   * encoding, compares equal to another null in equals, and is left out of toString.
   */
  @WireField(
      tag = 5,
      adapter = "edu.drariza.board.Stroke#ADAPTER"
  )
  public final Stroke stroke;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.board.Visibility#ADAPTER"
  )
  public final Visibility visibility;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.board.Clear#ADAPTER"
  )
  public final Clear clear;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.board.Undo#ADAPTER"
  )
  public final Undo undo;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.board.Redo#ADAPTER"
  )
  public final Redo redo;

  @WireField(
      tag = 10,
      adapter = "edu.drariza.board.Triangle#ADAPTER"
  )
  public final Triangle triangle;

  @WireField(
      tag = 11,
      adapter = "edu.drariza.board.Circle#ADAPTER"
  )
  public final Circle circle;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.board.Scale#ADAPTER"
  )
  public final Scale scale;

  @WireField(
      tag = 13,
      adapter = "edu.drariza.board.Text#ADAPTER"
  )
  public final Text text;

  @WireField(
      tag = 14,
      adapter = "edu.drariza.board.Trace#ADAPTER"
  )
  public final Trace trace;

  @WireField(
      tag = 15,
      adapter = "edu.drariza.board.Rectangle#ADAPTER"
  )
  public final Rectangle rectangle;

  @WireField(
      tag = 16,
      adapter = "edu.drariza.board.EraserTrace#ADAPTER"
  )
  public final EraserTrace eraser_trace;

  @WireField(
      tag = 17,
      adapter = "edu.drariza.board.Ellipse#ADAPTER"
  )
  public final Ellipse ellipse;

  @WireField(
      tag = 18,
      adapter = "edu.drariza.board.DashLine#ADAPTER"
  )
  public final DashLine dashline;

  @WireField(
      tag = 19,
      adapter = "edu.drariza.board.Segment#ADAPTER"
  )
  public final Segment segment;

  @WireField(
      tag = 20,
      adapter = "edu.drariza.board.Arrow#ADAPTER"
  )
  public final Arrow arrow;

  /**
   * Used when building from code rather than from bytes, where there is nothing unrecognised to
   * carry, so the unknown payload is empty.
   */
  public Action(Integer action, String seq_id, String ts, EditState edit_state, Stroke stroke, Visibility visibility, Clear clear, Undo undo, Redo redo, Triangle triangle, Circle circle, Scale scale, Text text, Trace trace, Rectangle rectangle, EraserTrace eraser_trace, Ellipse ellipse, DashLine dashline, Segment segment, Arrow arrow) {
    this(action, seq_id, ts, edit_state, stroke, visibility, clear, undo, redo, triangle, circle, scale, text, trace, rectangle, eraser_trace, ellipse, dashline, segment, arrow, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, with no defaults and no checks, so any field may be null here
   * even though Builder starts four of them non-null.
   */
  public Action(Integer action, String seq_id, String ts, EditState edit_state, Stroke stroke, Visibility visibility, Clear clear, Undo undo, Redo redo, Triangle triangle, Circle circle, Scale scale, Text text, Trace trace, Rectangle rectangle, EraserTrace eraser_trace, Ellipse ellipse, DashLine dashline, Segment segment, Arrow arrow, ByteString unknownFields) {
    // The superclass keeps the adapter, used for encoding and parceling, and the unknown bytes
    // later returned by unknownFields().
    super(ADAPTER, unknownFields);
    this.action = action;
    this.seq_id = seq_id;
    this.ts = ts;
    this.edit_state = edit_state;
    this.stroke = stroke;
    this.visibility = visibility;
    this.clear = clear;
    this.undo = undo;
    this.redo = redo;
    this.triangle = triangle;
    this.circle = circle;
    this.scale = scale;
    this.text = text;
    this.trace = trace;
    this.rectangle = rectangle;
    this.eraser_trace = eraser_trace;
    this.ellipse = ellipse;
    this.dashline = dashline;
    this.segment = segment;
    this.arrow = arrow;
  }

  @Override
  public Builder newBuilder() {
    // The new Builder first takes its defaults and then has every field overwritten, so a null in
    // this message stays null instead of reverting to a default.
    Builder builder = new Builder();
    builder.action = action;
    builder.seq_id = seq_id;
    builder.ts = ts;
    builder.edit_state = edit_state;
    builder.stroke = stroke;
    builder.visibility = visibility;
    builder.clear = clear;
    builder.undo = undo;
    builder.redo = redo;
    builder.triangle = triangle;
    builder.circle = circle;
    builder.scale = scale;
    builder.text = text;
    builder.trace = trace;
    builder.rectangle = rectangle;
    builder.eraser_trace = eraser_trace;
    builder.ellipse = ellipse;
    builder.dashline = dashline;
    builder.segment = segment;
    builder.arrow = arrow;
    // Carrying the unknown bytes over lets newBuilder().build() produce a message equal to this
    // one, since equals compares those bytes too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check returns early so a message is not compared field by field with itself.
    if (other == this) return true;
    if (!(other instanceof Action)) return false;
    Action o = (Action) other;
    // Unknown bytes take part in equality, so two actions with the same known fields but different
    // unrecognised tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action, o.action)
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(ts, o.ts)
        && Internal.equals(edit_state, o.edit_state)
        && Internal.equals(stroke, o.stroke)
        && Internal.equals(visibility, o.visibility)
        && Internal.equals(clear, o.clear)
        && Internal.equals(undo, o.undo)
        && Internal.equals(redo, o.redo)
        && Internal.equals(triangle, o.triangle)
        && Internal.equals(circle, o.circle)
        && Internal.equals(scale, o.scale)
        && Internal.equals(text, o.text)
        && Internal.equals(trace, o.trace)
        && Internal.equals(rectangle, o.rectangle)
        && Internal.equals(eraser_trace, o.eraser_trace)
        && Internal.equals(ellipse, o.ellipse)
        && Internal.equals(dashline, o.dashline)
        && Internal.equals(segment, o.segment)
        && Internal.equals(arrow, o.arrow);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; an
    // Action whose hash really works out to 0 is recomputed on each call and gives the same value,
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, so field order matters:
      // starting from h, the hash of the unknown bytes, action=3 gives h*37+3 here, and each later
      // null field multiplies the running value by 37 again.
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (ts != null ? ts.hashCode() : 0);
      result = result * 37 + (edit_state != null ? edit_state.hashCode() : 0);
      result = result * 37 + (stroke != null ? stroke.hashCode() : 0);
      result = result * 37 + (visibility != null ? visibility.hashCode() : 0);
      result = result * 37 + (clear != null ? clear.hashCode() : 0);
      result = result * 37 + (undo != null ? undo.hashCode() : 0);
      result = result * 37 + (redo != null ? redo.hashCode() : 0);
      result = result * 37 + (triangle != null ? triangle.hashCode() : 0);
      result = result * 37 + (circle != null ? circle.hashCode() : 0);
      result = result * 37 + (scale != null ? scale.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      result = result * 37 + (trace != null ? trace.hashCode() : 0);
      result = result * 37 + (rectangle != null ? rectangle.hashCode() : 0);
      result = result * 37 + (eraser_trace != null ? eraser_trace.hashCode() : 0);
      result = result * 37 + (ellipse != null ? ellipse.hashCode() : 0);
      result = result * 37 + (dashline != null ? dashline.hashCode() : 0);
      result = result * 37 + (segment != null ? segment.hashCode() : 0);
      result = result * 37 + (arrow != null ? arrow.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are printed, each led by ", ".
    if (action != null) builder.append(", action=").append(action);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (ts != null) builder.append(", ts=").append(ts);
    if (edit_state != null) builder.append(", edit_state=").append(edit_state);
    if (stroke != null) builder.append(", stroke=").append(stroke);
    if (visibility != null) builder.append(", visibility=").append(visibility);
    if (clear != null) builder.append(", clear=").append(clear);
    if (undo != null) builder.append(", undo=").append(undo);
    if (redo != null) builder.append(", redo=").append(redo);
    if (triangle != null) builder.append(", triangle=").append(triangle);
    if (circle != null) builder.append(", circle=").append(circle);
    if (scale != null) builder.append(", scale=").append(scale);
    if (text != null) builder.append(", text=").append(text);
    if (trace != null) builder.append(", trace=").append(trace);
    if (rectangle != null) builder.append(", rectangle=").append(rectangle);
    if (eraser_trace != null) builder.append(", eraser_trace=").append(eraser_trace);
    if (ellipse != null) builder.append(", ellipse=").append(ellipse);
    if (dashline != null) builder.append(", dashline=").append(dashline);
    if (segment != null) builder.append(", segment=").append(segment);
    if (arrow != null) builder.append(", arrow=").append(arrow);
    // replace(0, 2, ...) swaps the first field's leading ", " for the header: action=3 and
    // seq_id=a build ", action=3, seq_id=a", which becomes "Action{action=3, seq_id=a}"; with
    // nothing set, the empty buffer becomes "Action{}" because StringBuilder.replace clamps the
    // end to the length.
    return builder.replace(0, 2, "Action{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chaining setters;
   * build() may be called more than once, and each call makes a new Action from the current
   * values.
   */
  public static final class Builder extends Message.Builder<Action, Builder> {
    public Integer action;

    public String seq_id;

    public String ts;

    public EditState edit_state;

    public Stroke stroke;

    public Visibility visibility;

    public Clear clear;

    public Undo undo;

    public Redo redo;

    public Triangle triangle;

    public Circle circle;

    public Scale scale;

    public Text text;

    public Trace trace;

    public Rectangle rectangle;

    public EraserTrace eraser_trace;

    public Ellipse ellipse;

    public DashLine dashline;

    public Segment segment;

    public Arrow arrow;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      action = DEFAULT_ACTION;
      seq_id = DEFAULT_SEQ_ID;
      ts = DEFAULT_TS;
      edit_state = DEFAULT_EDIT_STATE;
    }

    /**
     * Setters store their argument as is, including null, which then replaces the constructor
     * default and leaves that field out of the encoding.
     */
    public Builder action(Integer action) {
      this.action = action;
      return this;
    }

    public Builder seq_id(String seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder ts(String ts) {
      this.ts = ts;
      return this;
    }

    public Builder edit_state(EditState edit_state) {
      this.edit_state = edit_state;
      return this;
    }

    public Builder stroke(Stroke stroke) {
      this.stroke = stroke;
      return this;
    }

    public Builder visibility(Visibility visibility) {
      this.visibility = visibility;
      return this;
    }

    public Builder clear(Clear clear) {
      this.clear = clear;
      return this;
    }

    public Builder undo(Undo undo) {
      this.undo = undo;
      return this;
    }

    public Builder redo(Redo redo) {
      this.redo = redo;
      return this;
    }

    public Builder triangle(Triangle triangle) {
      this.triangle = triangle;
      return this;
    }

    public Builder circle(Circle circle) {
      this.circle = circle;
      return this;
    }

    public Builder scale(Scale scale) {
      this.scale = scale;
      return this;
    }

    public Builder text(Text text) {
      this.text = text;
      return this;
    }

    public Builder trace(Trace trace) {
      this.trace = trace;
      return this;
    }

    public Builder rectangle(Rectangle rectangle) {
      this.rectangle = rectangle;
      return this;
    }

    public Builder eraser_trace(EraserTrace eraser_trace) {
      this.eraser_trace = eraser_trace;
      return this;
    }

    public Builder ellipse(Ellipse ellipse) {
      this.ellipse = ellipse;
      return this;
    }

    public Builder dashline(DashLine dashline) {
      this.dashline = dashline;
      return this;
    }

    public Builder segment(Segment segment) {
      this.segment = segment;
      return this;
    }

    public Builder arrow(Arrow arrow) {
      this.arrow = arrow;
      return this;
    }

    @Override
    public Action build() {
      // super.buildUnknownFields() supplies the bytes gathered through addUnknownFields and
      // addUnknownField, or an empty payload when none were added.
      return new Action(action, seq_id, ts, edit_state, stroke, visibility, clear, undo, redo, triangle, circle, scale, text, trace, rectangle, eraser_trace, ellipse, dashline, segment, arrow, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize and encode must cover the same fields with the same tags, because when an Action
   * is nested, the length written before it comes from encodedSize.
   */
  private static final class ProtoAdapter_Action extends ProtoAdapter<Action> {
    public ProtoAdapter_Action() {
      // LENGTH_DELIMITED makes an Action nested in another message go out as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Action.class);
    }

    @Override
    public int encodedSize(Action value) {
      // A null field adds 0 to the sum, so only set fields count; the unknown bytes are added
      // last, matching encode, which appends them after field 20.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.ts)
          + EditState.ADAPTER.encodedSizeWithTag(4, value.edit_state)
          + Stroke.ADAPTER.encodedSizeWithTag(5, value.stroke)
          + Visibility.ADAPTER.encodedSizeWithTag(6, value.visibility)
          + Clear.ADAPTER.encodedSizeWithTag(7, value.clear)
          + Undo.ADAPTER.encodedSizeWithTag(8, value.undo)
          + Redo.ADAPTER.encodedSizeWithTag(9, value.redo)
          + Triangle.ADAPTER.encodedSizeWithTag(10, value.triangle)
          + Circle.ADAPTER.encodedSizeWithTag(11, value.circle)
          + Scale.ADAPTER.encodedSizeWithTag(12, value.scale)
          + Text.ADAPTER.encodedSizeWithTag(13, value.text)
          + Trace.ADAPTER.encodedSizeWithTag(14, value.trace)
          + Rectangle.ADAPTER.encodedSizeWithTag(15, value.rectangle)
          + EraserTrace.ADAPTER.encodedSizeWithTag(16, value.eraser_trace)
          + Ellipse.ADAPTER.encodedSizeWithTag(17, value.ellipse)
          + DashLine.ADAPTER.encodedSizeWithTag(18, value.dashline)
          + Segment.ADAPTER.encodedSizeWithTag(19, value.segment)
          + Arrow.ADAPTER.encodedSizeWithTag(20, value.arrow)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Action value) throws IOException {
      // Fields go out in tag order 1 to 20 and a null field writes nothing, while the builder's
      // non-null defaults, such as an empty seq_id, are written like any other value.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ts);
      EditState.ADAPTER.encodeWithTag(writer, 4, value.edit_state);
      Stroke.ADAPTER.encodeWithTag(writer, 5, value.stroke);
      Visibility.ADAPTER.encodeWithTag(writer, 6, value.visibility);
      Clear.ADAPTER.encodeWithTag(writer, 7, value.clear);
      Undo.ADAPTER.encodeWithTag(writer, 8, value.undo);
      Redo.ADAPTER.encodeWithTag(writer, 9, value.redo);
      Triangle.ADAPTER.encodeWithTag(writer, 10, value.triangle);
      Circle.ADAPTER.encodeWithTag(writer, 11, value.circle);
      Scale.ADAPTER.encodeWithTag(writer, 12, value.scale);
      Text.ADAPTER.encodeWithTag(writer, 13, value.text);
      Trace.ADAPTER.encodeWithTag(writer, 14, value.trace);
      Rectangle.ADAPTER.encodeWithTag(writer, 15, value.rectangle);
      EraserTrace.ADAPTER.encodeWithTag(writer, 16, value.eraser_trace);
      Ellipse.ADAPTER.encodeWithTag(writer, 17, value.ellipse);
      DashLine.ADAPTER.encodeWithTag(writer, 18, value.dashline);
      Segment.ADAPTER.encodeWithTag(writer, 19, value.segment);
      Arrow.ADAPTER.encodeWithTag(writer, 20, value.arrow);
      // The raw unknown bytes are appended unchanged, so tags with no case in decode are passed on
      // to the next reader.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Action decode(ProtoReader reader) throws IOException {
      // With a fresh Builder, fields missing from the input keep the constructor defaults and the
      // nested messages stay null.
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to close
      // this message and collect its unknown bytes; nested adapters do the same within the loop.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; tags may come in any order, and a
      // tag seen twice has its later value replace the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.action(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.seq_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.ts(ProtoAdapter.STRING.decode(reader)); break;
          // An edit-state number with no EditState constant does not fail the decode. The raw
          // number is kept as a varint unknown field under tag 4, so it is written again on
          // encode, while edit_state keeps its default.
          case 4: {
            try {
              builder.edit_state(EditState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.stroke(Stroke.ADAPTER.decode(reader)); break;
          case 6: builder.visibility(Visibility.ADAPTER.decode(reader)); break;
          case 7: builder.clear(Clear.ADAPTER.decode(reader)); break;
          case 8: builder.undo(Undo.ADAPTER.decode(reader)); break;
          case 9: builder.redo(Redo.ADAPTER.decode(reader)); break;
          case 10: builder.triangle(Triangle.ADAPTER.decode(reader)); break;
          case 11: builder.circle(Circle.ADAPTER.decode(reader)); break;
          case 12: builder.scale(Scale.ADAPTER.decode(reader)); break;
          case 13: builder.text(Text.ADAPTER.decode(reader)); break;
          case 14: builder.trace(Trace.ADAPTER.decode(reader)); break;
          case 15: builder.rectangle(Rectangle.ADAPTER.decode(reader)); break;
          case 16: builder.eraser_trace(EraserTrace.ADAPTER.decode(reader)); break;
          case 17: builder.ellipse(Ellipse.ADAPTER.decode(reader)); break;
          case 18: builder.dashline(DashLine.ADAPTER.decode(reader)); break;
          case 19: builder.segment(Segment.ADAPTER.decode(reader)); break;
          case 20: builder.arrow(Arrow.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read past and recorded by the reader, which hands them back at
          // endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader's unknown bytes are added to any already recorded by the builder, such as an
      // edit-state number kept under tag 4.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Action redact(Action value) {
      Builder builder = value.newBuilder();
      if (builder.stroke != null) builder.stroke = Stroke.ADAPTER.redact(builder.stroke);
      if (builder.visibility != null) builder.visibility = Visibility.ADAPTER.redact(builder.visibility);
      if (builder.clear != null) builder.clear = Clear.ADAPTER.redact(builder.clear);
      if (builder.undo != null) builder.undo = Undo.ADAPTER.redact(builder.undo);
      if (builder.redo != null) builder.redo = Redo.ADAPTER.redact(builder.redo);
      if (builder.triangle != null) builder.triangle = Triangle.ADAPTER.redact(builder.triangle);
      if (builder.circle != null) builder.circle = Circle.ADAPTER.redact(builder.circle);
      if (builder.scale != null) builder.scale = Scale.ADAPTER.redact(builder.scale);
      if (builder.text != null) builder.text = Text.ADAPTER.redact(builder.text);
      if (builder.trace != null) builder.trace = Trace.ADAPTER.redact(builder.trace);
      if (builder.rectangle != null) builder.rectangle = Rectangle.ADAPTER.redact(builder.rectangle);
      if (builder.eraser_trace != null) builder.eraser_trace = EraserTrace.ADAPTER.redact(builder.eraser_trace);
      if (builder.ellipse != null) builder.ellipse = Ellipse.ADAPTER.redact(builder.ellipse);
      if (builder.dashline != null) builder.dashline = DashLine.ADAPTER.redact(builder.dashline);
      if (builder.segment != null) builder.segment = Segment.ADAPTER.redact(builder.segment);
      if (builder.arrow != null) builder.arrow = Arrow.ADAPTER.redact(builder.arrow);
      // Unknown bytes are dropped from the copy, because their contents cannot be checked for
      // fields that ought to be hidden.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
