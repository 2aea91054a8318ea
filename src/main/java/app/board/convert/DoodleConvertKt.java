package app.board.convert;

import android.content.Context;
import android.os.Bundle;

import edu.drariza.board.Action;
import edu.drariza.board.ActionType;
import edu.drariza.board.Arrow;
import edu.drariza.board.Circle;
import edu.drariza.board.DashLine;
import edu.drariza.board.Ellipse;
import edu.drariza.board.EraserTrace;
import edu.drariza.board.Packet;
import edu.drariza.board.PacketList;
import edu.drariza.board.Point;
import edu.drariza.board.PointList;
import edu.drariza.board.Rectangle;
import edu.drariza.board.Redo;
import edu.drariza.board.Scale;
import edu.drariza.board.Segment;
import edu.drariza.board.Seq;
import edu.drariza.board.Stroke;
import edu.drariza.board.Text;
import edu.drariza.board.Trace;
import edu.drariza.board.TraceType;
import edu.drariza.board.Triangle;
import edu.drariza.board.Undo;
import edu.drariza.board.Visibility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import core.classroom.feature.doodle.model.DoodleEvent;
import app.doodle.action.ArrowAction;
import app.doodle.action.BaseAction;
import app.doodle.action.CircleAction;
import app.doodle.action.ClearAction;
import app.doodle.action.DashLineAction;
import app.doodle.action.DisplayAction;
import app.doodle.action.EllipseAction;
import app.doodle.action.EraserTraceAction;
import app.doodle.action.RectangleAction;
import app.doodle.action.RedoAction;
import app.doodle.action.ScaleAction;
import app.doodle.action.SegmentAction;
import app.doodle.action.StrokeAction;
import app.doodle.action.TextAction;
import app.doodle.action.TraceAction;
import app.doodle.action.TriangleAction;
import app.doodle.action.UndoAction;
import app.board.AppHolder.DoodleEnv;
import app.board.text.ShapeBriefInfo;
import app.board.text.TextInfoKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static functions and has no state of its own; the only shared state read during
 * conversion is the DoodleEnv singleton inside toStrokePoint.
 */
public final class DoodleConvertKt {
    /**
     * Returns one DoodleEvent per packet, in packet order, or null if anything fails. A decode
     * IOException, a failed null check or any converter throwing all land in the catch, so one bad
     * packet discards the whole batch instead of giving a partial list. An empty packet list gives
     * an empty list, not null.
     */
    @Nullable
    public static final List<DoodleEvent> decodeEvents(@NotNull byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            // Malformed bytes make the adapter throw here, and the catch below turns that into a
            // null result.
            List<Packet> packetList = PacketList.ADAPTER.decode(data).packet_list;
            Intrinsics.checkExpressionValueIsNotNull(packetList, "PacketList.ADAPTER.decode(data).packet_list");
            // Presizes the list to the packet count; collectionSizeOrDefault falls back to 10 only
            // when the iterable is not a Collection.
            Collection events = new ArrayList(CollectionsKt.collectionSizeOrDefault(packetList, 10));
            Iterator iterator = packetList.iterator();

            while (iterator.hasNext()) {
                Packet it = (Packet) iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                events.add(toDoodleEvent(it));
            }

            // The list holds only the DoodleEvent values built in the loop above, so the raw cast
            // to List matches the declared return type.
            return (List) events;
        } catch (Throwable e) {
            return null;
        }
    }

    @NotNull
    public static final DoodleEvent toDoodleEvent(@NotNull Packet packet) throws IOException {
        Intrinsics.checkParameterIsNotNull(packet, "$this$toDoodleEvent");
        DoodleEvent doodleEvent = new DoodleEvent();
        doodleEvent.setBoardId(packet.board_id);
        Integer packetId = packet.packet_id;
        // packet_id and version are unboxed after a null check, so a packet missing either one
        // throws here instead of producing an event.
        Intrinsics.checkExpressionValueIsNotNull(packetId, "packet_id");
        doodleEvent.setPacketId(packetId.intValue());
        doodleEvent.setOperatorId(packet.operator_id);
        Integer version = packet.version;
        Intrinsics.checkExpressionValueIsNotNull(version, "version");
        doodleEvent.setVersion(version.intValue());
        List<ByteString> actions = packet.actions;
        Intrinsics.checkExpressionValueIsNotNull(actions, "actions");
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        Iterator iterator = actions.iterator();

        while (iterator.hasNext()) {
            ByteString bytes = (ByteString) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(bytes, "a");
            BaseAction action = decodeAction(bytes, doodleEvent.getDeviceType());
            if (action != null) {
                // every action inherits the packet's identity and operator
                action.setBoardId(doodleEvent.getBoardId());
                action.setPacketId((long) doodleEvent.getPacketId());
                action.setOperatorId(doodleEvent.getOperatorId());
                action.setDeviceType(doodleEvent.getDeviceType());
                // operator_name is copied straight from the packet onto each action, since the
                // event itself keeps no name.
                action.setOperatorName(packet.operator_name);
                doodleEvent.addAction(action);
            }

            results.add(Unit.INSTANCE);
        }

        return doodleEvent;
    }

    @Nullable
    public static final BaseAction decodeAction(@NotNull ByteString data, int deviceType) throws IOException {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Action action = Action.ADAPTER.decode(data);
        Intrinsics.checkExpressionValueIsNotNull(action, "action");
        return toDoodleAction(action, deviceType);
    }

    /**
     * Dispatches on the integer type code by testing the types one after another: Circle, Stroke,
     * Visibility, Clear, Undo, Redo, Triangle, Scale, Text, Trace, Rectangle, Eraser_Trace,
     * Dash_Line, Segment, Arrow, Ellipse. The first match reads the payload field of the same kind
     * and hands it to its converter. A null type or a code matching none of these leaves parsed
     * null, and null is returned without logging. Any Throwable during conversion or stamping is
     * reported through monitorErrorEvent and also yields null, so callers never see an exception
     * from here.
     */
    @Nullable
    public static final BaseAction toDoodleAction(@NotNull Action action, int deviceType) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        BaseAction result = null;

        try {
            BaseAction parsed = null;
            Integer it = action.action;
            // Each level falls through to the next test when the code is null or different, and a
            // match takes that level's else branch; the else branches further down therefore pair
            // with the tests in reverse nesting order.
            if (it == null || it != ActionType.ActionType_Circle.getValue()) {
                it = action.action;
                if (it == null || it != ActionType.ActionType_Stroke.getValue()) {
                    it = action.action;
                    if (it == null || it != ActionType.ActionType_Visibility.getValue()) {
                        it = action.action;
                        if (it == null || it != ActionType.ActionType_Clear.getValue()) {
                            it = action.action;
                            if (it == null || it != ActionType.ActionType_Undo.getValue()) {
                                it = action.action;
                                if (it == null || it != ActionType.ActionType_Redo.getValue()) {
                                    it = action.action;
                                    if (it == null || it != ActionType.ActionType_Triangle.getValue()) {
                                        it = action.action;
                                        if (it == null || it != ActionType.ActionType_Scale.getValue()) {
                                            it = action.action;
                                            if (it == null || it != ActionType.ActionType_Text.getValue()) {
                                                it = action.action;
                                                if (it == null || it != ActionType.ActionType_Trace.getValue()) {
                                                    it = action.action;
                                                    if (it == null || it != ActionType.ActionType_Rectangle.getValue()) {
                                                        it = action.action;
                                                        if (it == null || it != ActionType.ActionType_Eraser_Trace.getValue()) {
                                                            it = action.action;
                                                            if (it == null || it != ActionType.ActionType_Dash_Line.getValue()) {
                                                                it = action.action;
                                                                if (it == null || it != ActionType.ActionType_Segment.getValue()) {
                                                                    it = action.action;
                                                                    if (it == null || it != ActionType.ActionType_Arrow.getValue()) {
                                                                        it = action.action;
                                                                        // Ellipse is the innermost test and the only one
                                                                        // written as a positive match; if it also fails,
                                                                        // parsed stays null.
                                                                        if (it != null && it == ActionType.ActionType_Ellipse.getValue()) {
                                                                            Ellipse ellipse = action.ellipse;
                                                                            // A matching type whose payload field is absent
                                                                            // fails this null check and throws, which the catch
                                                                            // below turns into a logged null result. Every
                                                                            // branch that reads a payload behaves the same way.
                                                                            Intrinsics.checkExpressionValueIsNotNull(ellipse, "action.ellipse");
                                                                            parsed = toEllipseAction(ellipse);
                                                                        }
                                                                    } else {
                                                                        Arrow arrow = action.arrow;
                                                                        Intrinsics.checkExpressionValueIsNotNull(arrow, "action.arrow");
                                                                        parsed = toArrowAction(arrow);
                                                                    }
                                                                } else {
                                                                    Segment segment = action.segment;
                                                                    Intrinsics.checkExpressionValueIsNotNull(segment, "action.segment");
                                                                    parsed = toSegmentAction(segment);
                                                                }
                                                            } else {
                                                                DashLine dashLine = action.dashline;
                                                                Intrinsics.checkExpressionValueIsNotNull(dashLine, "action.dashline");
                                                                parsed = toDashLineAction(dashLine);
                                                            }
                                                        } else {
                                                            EraserTrace eraserTrace = action.eraser_trace;
                                                            Intrinsics.checkExpressionValueIsNotNull(eraserTrace, "action.eraser_trace");
                                                            parsed = toEraserAction(eraserTrace);
                                                        }
                                                    } else {
                                                        Rectangle rectangle = action.rectangle;
                                                        Intrinsics.checkExpressionValueIsNotNull(rectangle, "action.rectangle");
                                                        parsed = toRectangleAction(rectangle);
                                                    }
                                                } else {
                                                    Trace trace = action.trace;
                                                    Intrinsics.checkExpressionValueIsNotNull(trace, "action.trace");
                                                    parsed = toTraceAction(trace);
                                                }
                                            } else {
                                                Text text = action.text;
                                                Intrinsics.checkExpressionValueIsNotNull(text, "action.text");
                                                parsed = toTextAction(text);
                                            }
                                        } else {
                                            Scale scale = action.scale;
                                            Intrinsics.checkExpressionValueIsNotNull(scale, "action.scale");
                                            // Scale is the only branch that needs deviceType,
                                            // because its converter recursively turns the nested
                                            // actions it refers to into doodle actions.
                                            parsed = toScaleAction(scale, deviceType);
                                        }
                                    } else {
                                        Triangle triangle = action.triangle;
                                        Intrinsics.checkExpressionValueIsNotNull(triangle, "action.triangle");
                                        parsed = toTriangleAction(triangle);
                                    }
                                } else {
                                    Redo redo = action.redo;
                                    Intrinsics.checkExpressionValueIsNotNull(redo, "action.redo");
                                    parsed = toRedoAction(redo);
                                }
                            } else {
                                Undo undo = action.undo;
                                Intrinsics.checkExpressionValueIsNotNull(undo, "action.undo");
                                parsed = toUndoAction(undo);
                            }
                        } else {
                            // Clear carries no payload, so a fresh ClearAction is made without
                            // reading any field of the action.
                            parsed = new ClearAction();
                        }
                    } else {
                        Visibility visibility = action.visibility;
                        Intrinsics.checkExpressionValueIsNotNull(visibility, "action.visibility");
                        parsed = toVisibilityAction(visibility);
                    }
                } else {
                    Stroke stroke = action.stroke;
                    Intrinsics.checkExpressionValueIsNotNull(stroke, "action.stroke");
                    parsed = toStrokeAction(stroke);
                }
            } else {
                Circle circle = action.circle;
                Intrinsics.checkExpressionValueIsNotNull(circle, "action.circle");
                parsed = toCircleAction(circle);
            }

            // Common metadata is applied only after a converter produced an action. seq_id and ts
            // arrive as decimal strings: seq_id "42" becomes 42L, while a null or non-numeric
            // string throws NumberFormatException, caught below, so the whole action is dropped
            // even though its shape converted.
            if (parsed != null) {
                parsed.setSequence(Long.parseLong(action.seq_id));
                parsed.setTimestamp(Long.parseLong(action.ts));
                // edit_state is an enum read through getValue; a null edit_state throws here and
                // is likewise logged and dropped.
                parsed.setState(action.edit_state.getValue());
                result = parsed;
            }
        } catch (Throwable e) {
            WeakLoggerDelegate logger = WeakLoggerDelegate.instance;
            Bundle bundle = new Bundle();
            Integer type = action.action;
            // A null type code is logged as the Unknown type's value, so the bundle always holds
            // an int under action_type.
            int typeValue = type != null ? type : ActionType.ActionType_Unknown.getValue();
            bundle.putInt("action_type", typeValue);
            bundle.putString("ts", action.ts);
            bundle.putString("seq_id", action.seq_id);
            logger.monitorErrorEvent("parse_action_fail", e, bundle);
        }

        return result;
    }

    @NotNull
    public static final CircleAction toCircleAction(@NotNull Circle circle) {
        Intrinsics.checkParameterIsNotNull(circle, "$this$transformToAction");
        CircleAction action = new CircleAction();
        action.setColor(circle.color);
        action.setWidth((float) circle.width.intValue() / 10000.0F);
        Integer radius = circle.radius;
        Intrinsics.checkExpressionValueIsNotNull(radius, "radius");
        action.setRadius(radius.intValue());
        Integer x = circle.center.x;
        Intrinsics.checkExpressionValueIsNotNull(x, "center.x");
        action.setCenterX(x.intValue());
        Integer y = circle.center.y;
        Intrinsics.checkExpressionValueIsNotNull(y, "center.y");
        action.setCenterY(y.intValue());
        return action;
    }

    /**
     * stroke_id becomes the brush name and every point is converted by toStrokePoint in order.
     * Only the first pre_points entry is used, as the end point; later entries are ignored, and
     * when pre_points is empty no end point is set.
     */
    @NotNull
    public static final StrokeAction toStrokeAction(@NotNull Stroke stroke) {
        Intrinsics.checkParameterIsNotNull(stroke, "$this$transformToAction");
        StrokeAction action = new StrokeAction();
        action.setBrushName(stroke.stroke_id);
        action.setColor(stroke.color);
        // The stroke-level width uses the same divide-by-10000 decoding but, unlike the per-point
        // widths, gets no board scaling and no floor.
        action.setWidth((float) stroke.width.intValue() / 10000.0F);
        List<Point> points = stroke.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        Collection tracePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();

        while (iterator.hasNext()) {
            Point p = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(p, "p");
            tracePoints.add(toStrokePoint(p));
        }

        action.setPoints((List) tracePoints);
        if (!stroke.pre_points.isEmpty()) {
            Point prePoint = stroke.pre_points.get(0);
            Intrinsics.checkExpressionValueIsNotNull(prePoint, "pre_points[0]");
            action.setEndPoint(toStrokePoint(prePoint));
        }

        return action;
    }

    /**
     * Converts one protocol point. Coordinates pass through as integers, while pressure, width and
     * pc_width are fixed-point values divided by 10000. The Context and board scale are read from
     * the DoodleEnv singleton on every call, so points converted before and after a board-scale
     * change get different widths.
     */
    @NotNull
    public static final StrokeAction.TracePoint toStrokePoint(@NotNull Point point) {
        Intrinsics.checkParameterIsNotNull(point, "$this$transformToXY");
        Context context = DoodleEnv.getInstance().getContext();
        float boardScale = DoodleEnv.getInstance().getBoardScale();
        // x and y are unboxed directly, so a point missing either one throws NullPointerException
        // and aborts the conversion of the action that holds it.
        StrokeAction.TracePoint tp = new StrokeAction.TracePoint(point.x.intValue(), point.y.intValue());
        Long ts = point.ts;
        Intrinsics.checkExpressionValueIsNotNull(ts, "ts");
        tp.timestamp = ts;
        tp.pressure = (float) point.pressure.intValue() / 10000.0F;
        // The width is multiplied by the board scale, passed to DensityUtils.dpToPx, then floored
        // by the default-argument bridge: mask 2 has the tested bit set, so the 0.0F argument is
        // replaced by 0.8. For example, width 20000 with board scale 1.5 gives 2.0 × 1.5 = 3.0
        // before conversion, and any converted width under 0.8 becomes 0.8.
        tp.strokeWidth = clampMinimum(DensityUtils.dpToPx(context, (float) point.width.intValue() / 10000.0F * boardScale), 0.0F, 2, null);
        // pc_width is decoded into the rotation field with the same divide-by-10000 rule, so 15000
        // gives 1.5F.
        tp.rotation = (float) point.pc_width.intValue() / 10000.0F;
        Integer position = point.position;
        Intrinsics.checkExpressionValueIsNotNull(position, "position");
        // position is copied into kind unchanged.
        tp.kind = position;
        // radius_x and radius_y are unboxed without a null check, so a point that lacks them
        // throws NullPointerException.
        tp.radiusX = point.radius_x.intValue();
        tp.radiusY = point.radius_y.intValue();
        return tp;
    }

    /**
     * Copies the visible flag as an int and adds one ShapeBriefInfo per seq_list entry, keeping
     * their order; an empty seq_list gives an action that names no shapes.
     */
    @NotNull
    public static final DisplayAction toVisibilityAction(@NotNull Visibility visibility) {
        Intrinsics.checkParameterIsNotNull(visibility, "$this$transformToAction");
        DisplayAction action = new DisplayAction();
        Integer visible = visibility.visible;
        Intrinsics.checkExpressionValueIsNotNull(visible, "visible");
        action.setDisplay(visible.intValue());
        List<Seq> seqList = visibility.seq_list;
        Intrinsics.checkExpressionValueIsNotNull(seqList, "seq_list");
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(seqList, 10));
        Iterator iterator = seqList.iterator();

        while (iterator.hasNext()) {
            Seq seq = (Seq) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(seq, "seq");
            action.addShape(toSeqBrief(seq));
            results.add(Unit.INSTANCE);
        }

        return action;
    }

    @NotNull
    public static final ShapeBriefInfo toSeqBrief(@NotNull Seq seq) {
        Intrinsics.checkParameterIsNotNull(seq, "$this$transformToShapeBriefInfo");
        return new ShapeBriefInfo(seq.operator, Long.parseLong(seq.seq_id));
    }

    /**
     * Collects the shapes to undo, one ShapeBriefInfo per seq_list entry in order, using the same
     * mapping as toVisibilityAction and toRedoAction.
     */
    @NotNull
    public static final UndoAction toUndoAction(@NotNull Undo undo) {
        Intrinsics.checkParameterIsNotNull(undo, "$this$transformToAction");
        UndoAction action = new UndoAction();
        List<Seq> seqList = undo.seq_list;
        Intrinsics.checkExpressionValueIsNotNull(seqList, "seq_list");
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(seqList, 10));
        Iterator iterator = seqList.iterator();

        while (iterator.hasNext()) {
            Seq seq = (Seq) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(seq, "seq");
            action.addShape(toSeqBrief(seq));
            results.add(Unit.INSTANCE);
        }

        return action;
    }

    /**
     * Mirrors toUndoAction: each seq_list entry becomes one ShapeBriefInfo on the redo action, in
     * order.
     */
    @NotNull
    public static final RedoAction toRedoAction(@NotNull Redo redo) {
        Intrinsics.checkParameterIsNotNull(redo, "$this$transformToAction");
        RedoAction action = new RedoAction();
        List<Seq> seqList = redo.seq_list;
        Intrinsics.checkExpressionValueIsNotNull(seqList, "seq_list");
        Collection results = new ArrayList(CollectionsKt.collectionSizeOrDefault(seqList, 10));
        Iterator iterator = seqList.iterator();

        while (iterator.hasNext()) {
            Seq seq = (Seq) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(seq, "seq");
            action.addShape(toSeqBrief(seq));
            results.add(Unit.INSTANCE);
        }

        return action;
    }

    /**
     * Copies color and the fixed-point width, then converts the vertex points in order. The number
     * of points is not checked here; they are passed on as the payload holds them.
     */
    @NotNull
    public static final TriangleAction toTriangleAction(@NotNull Triangle triangle) {
        Intrinsics.checkParameterIsNotNull(triangle, "$this$transformToAction");
        TriangleAction action = new TriangleAction();
        action.setColor(triangle.color);
        action.setWidth((float) triangle.width.intValue() / 10000.0F);
        List<Point> points = triangle.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        Collection tracePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();

        while (iterator.hasNext()) {
            Point p = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(p, "p");
            tracePoints.add(toStrokePoint(p));
        }

        action.setPoints((List) tracePoints);
        return action;
    }

    @NotNull
    public static final ScaleAction toScaleAction(@NotNull Scale scale, int deviceType) {
        Intrinsics.checkParameterIsNotNull(scale, "$this$transformToAction");
        ScaleAction action = new ScaleAction();
        List<Seq> seqList = scale.seq_list;
        Intrinsics.checkExpressionValueIsNotNull(seqList, "seq_list");
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(seqList, 10));
        Iterator iterator = seqList.iterator();

        while (iterator.hasNext()) {
            Seq seq = (Seq) iterator.next();
            ScaleAction.ScaleItem item = new ScaleAction.ScaleItem();
            Intrinsics.checkExpressionValueIsNotNull(seq, "seq");
            item.shape = toSeqBrief(seq);
            // index comes from the entry's edit_state value, not from its position in seq_list.
            item.index = seq.edit_state.getValue();
            Action seqAction = seq.action;
            Intrinsics.checkExpressionValueIsNotNull(seqAction, "seq.action");
            BaseAction scaled = toDoodleAction(seqAction, deviceType);
            if (scaled != null) {
                scaled.setDeviceType(deviceType);
            } else {
                scaled = null;
            }

            item.target = scaled;
            items.add(item);
        }

        // The items are appended to the action's existing list rather than replacing it.
        action.getItems().addAll(items);
        return action;
    }

    /**
     * All text data is built by TextInfoKt.buildTextInfo; this converter only wraps the result in
     * a TextAction.
     */
    @NotNull
    public static final TextAction toTextAction(@NotNull Text text) {
        Intrinsics.checkParameterIsNotNull(text, "$this$transformToAction");
        TextAction action = new TextAction();
        action.setText(TextInfoKt.buildTextInfo(text));
        return action;
    }

    /**
     * Unlike the shape converters, the raw protocol points go to addPoints without passing through
     * toStrokePoint, so they get no board scaling or width floor here. sampling_interval is stored
     * as the action's size, and a null trace_type, color or sampling_interval fails its null
     * check.
     */
    @NotNull
    public static final TraceAction toTraceAction(@NotNull Trace trace) {
        Intrinsics.checkParameterIsNotNull(trace, "$this$transformToAction");
        TraceAction action = new TraceAction();
        TraceType traceType = trace.trace_type;
        Intrinsics.checkExpressionValueIsNotNull(traceType, "trace_type");
        action.setTraceType(traceType);
        String color = trace.color;
        Intrinsics.checkExpressionValueIsNotNull(color, "color");
        action.setColor(color);
        List<Point> points = trace.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        action.addPoints(points);
        Integer samplingInterval = trace.sampling_interval;
        Intrinsics.checkExpressionValueIsNotNull(samplingInterval, "sampling_interval");
        action.setSize(samplingInterval.intValue());
        return action;
    }

    /**
     * Same conversion as the triangle and ellipse: color, the width divided by 10000, and each
     * point converted by toStrokePoint in order.
     */
    @NotNull
    public static final RectangleAction toRectangleAction(@NotNull Rectangle rectangle) {
        Intrinsics.checkParameterIsNotNull(rectangle, "$this$transformToAction");
        RectangleAction action = new RectangleAction();
        action.setColor(rectangle.color);
        action.setWidth((float) rectangle.width.intValue() / 10000.0F);
        List<Point> points = rectangle.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        Collection tracePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();

        while (iterator.hasNext()) {
            Point p = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(p, "p");
            tracePoints.add(toStrokePoint(p));
        }

        action.setPoints((List) tracePoints);
        return action;
    }

    /**
     * Converted like the rectangle: color, decoded width and the points in order through
     * toStrokePoint.
     */
    @NotNull
    public static final EllipseAction toEllipseAction(@NotNull Ellipse ellipse) {
        Intrinsics.checkParameterIsNotNull(ellipse, "$this$transformToAction");
        EllipseAction action = new EllipseAction();
        action.setColor(ellipse.color);
        action.setWidth((float) ellipse.width.intValue() / 10000.0F);
        List<Point> points = ellipse.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        Collection tracePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();

        while (iterator.hasNext()) {
            Point p = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(p, "p");
            tracePoints.add(toStrokePoint(p));
        }

        action.setPoints((List) tracePoints);
        return action;
    }

    /**
     * Has no color or width of its own; each point carries its width through toStrokePoint. As in
     * toStrokeAction, only the first pre_points entry is used, here through setPoint, and nothing
     * is set when pre_points is empty.
     */
    @NotNull
    public static final EraserTraceAction toEraserAction(@NotNull EraserTrace eraserTrace) {
        Intrinsics.checkParameterIsNotNull(eraserTrace, "$this$transformToAction");
        EraserTraceAction action = new EraserTraceAction();
        List<Point> points = eraserTrace.points;
        Intrinsics.checkExpressionValueIsNotNull(points, "points");
        Collection tracePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
        Iterator iterator = points.iterator();

        while (iterator.hasNext()) {
            Point p = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(p, "p");
            tracePoints.add(toStrokePoint(p));
        }

        action.setPoints((List) tracePoints);
        if (!eraserTrace.pre_points.isEmpty()) {
            Point prePoint = eraserTrace.pre_points.get(0);
            Intrinsics.checkExpressionValueIsNotNull(prePoint, "pre_points[0]");
            action.setPoint(toStrokePoint(prePoint));
        }

        return action;
    }

    /**
     * Passes color, the decoded width, the segments list and the converted line points to the
     * DashLineAction constructor. The segments values are handed over as raw integers and are not
     * divided by 10000 as the width is.
     */
    @NotNull
    public static final DashLineAction toDashLineAction(@NotNull DashLine dashLine) {
        Intrinsics.checkParameterIsNotNull(dashLine, "$this$transformToAction");
        // Decoded like the other widths, so 5000 becomes 0.5F.
        float width = (float) dashLine.width.intValue() / 10000.0F;
        List<Point> lines = dashLine.lines;
        Intrinsics.checkExpressionValueIsNotNull(lines, "lines");
        Collection linePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            Point it = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            linePoints.add(toStrokePoint(it));
        }

        String color = dashLine.color;
        Intrinsics.checkExpressionValueIsNotNull(color, "color");
        List<Integer> segments = dashLine.segments;
        Intrinsics.checkExpressionValueIsNotNull(segments, "segments");
        return new DashLineAction(color, width, segments, (List) linePoints);
    }

    /**
     * Produces the main line points plus a list of point groups: each PointList in vertical_points
     * becomes one StrokeAction.PointGroup of converted points, keeping both group order and point
     * order. An empty vertical_points list gives an empty group list.
     */
    @NotNull
    public static final SegmentAction toSegmentAction(@NotNull Segment segment) {
        Intrinsics.checkParameterIsNotNull(segment, "$this$transformToAction");
        float width = (float) segment.width.intValue() / 10000.0F;
        List<Point> lines = segment.lines;
        Intrinsics.checkExpressionValueIsNotNull(lines, "lines");
        Collection linePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            Point it = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            linePoints.add(toStrokePoint(it));
        }

        List<PointList> verticalPoints = segment.vertical_points;
        Intrinsics.checkExpressionValueIsNotNull(verticalPoints, "vertical_points");
        Collection groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(verticalPoints, 10));
        Iterator groupIterator = verticalPoints.iterator();

        while (groupIterator.hasNext()) {
            PointList pointList = (PointList) groupIterator.next();
            List<Point> points = pointList.points;
            Intrinsics.checkExpressionValueIsNotNull(points, "it.points");
            Collection groupPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
            Iterator pointIterator = points.iterator();

            while (pointIterator.hasNext()) {
                Point point = (Point) pointIterator.next();
                Intrinsics.checkExpressionValueIsNotNull(point, "it");
                groupPoints.add(toStrokePoint(point));
            }

            // Every PointList becomes its own group even when it has no points, so the group count
            // always equals the size of vertical_points.
            groups.add(new StrokeAction.PointGroup((List) groupPoints));
        }

        String color = segment.color;
        Intrinsics.checkExpressionValueIsNotNull(color, "color");
        return new SegmentAction(color, width, (List) linePoints, (List) groups);
    }

    /**
     * Built the same way as toSegmentAction, with arrow_points supplying the point groups that go
     * along with the main line.
     */
    @NotNull
    public static final ArrowAction toArrowAction(@NotNull Arrow arrow) {
        Intrinsics.checkParameterIsNotNull(arrow, "$this$transformToAction");
        float width = (float) arrow.width.intValue() / 10000.0F;
        List<Point> lines = arrow.lines;
        Intrinsics.checkExpressionValueIsNotNull(lines, "lines");
        Collection linePoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(lines, 10));
        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {
            Point it = (Point) iterator.next();
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            linePoints.add(toStrokePoint(it));
        }

        List<PointList> arrowPoints = arrow.arrow_points;
        Intrinsics.checkExpressionValueIsNotNull(arrowPoints, "arrow_points");
        Collection groups = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrowPoints, 10));
        Iterator groupIterator = arrowPoints.iterator();

        while (groupIterator.hasNext()) {
            PointList pointList = (PointList) groupIterator.next();
            List<Point> points = pointList.points;
            Intrinsics.checkExpressionValueIsNotNull(points, "it.points");
            Collection groupPoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
            Iterator pointIterator = points.iterator();

            while (pointIterator.hasNext()) {
                Point point = (Point) pointIterator.next();
                Intrinsics.checkExpressionValueIsNotNull(point, "it");
                groupPoints.add(toStrokePoint(point));
            }

            // One group per arrow_points entry, empty entries included, each holding its points in
            // their original order.
            groups.add(new StrokeAction.PointGroup((List) groupPoints));
        }

        String color = arrow.color;
        Intrinsics.checkExpressionValueIsNotNull(color, "color");
        return new ArrowAction(color, width, (List) linePoints, (List) groups);
    }

    // Default-argument bridge: when bit 2 of the mask is set, the minimum falls back to 0.8.
    public static float clampMinimum(float value, float min, int mask, Object unused) {
        // Only the bit with value 2 is tested. With mask 0 the given min is kept, so
        // clampMinimum(0.5F, 0.0F, 0, null) returns 0.5F, while clampMinimum(0.5F, 0.0F, 2, null)
        // returns 0.8F.
        return clampMinimum(value, (mask & 2) != 0 ? 0.8F : min);
    }

    /**
     * Returns value when it is at least minValue, otherwise minValue; for example, 0.3F with a
     * minimum of 0.8F gives 0.8F.
     */
    public static final float clampMinimum(float value, float minValue) {
        return RangesKt.coerceAtLeast(value, minValue);
    }
}
