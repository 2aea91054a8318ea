/*
 * Converts in-app drawing actions into board protocol messages, one builder-made message per
 * action. toProtoAction reads the action's type tag, checks that the runtime class matches that
 * tag, and fills the matching payload field using one of the per-shape helpers. It then stamps the
 * identifiers and builds. A null or unknown tag, or a class mismatch, gives null. Anything thrown
 * along the way is reported through the logger and also gives null. Every point-based helper goes
 * through toPoint, which reads the app context from AppHolder on each call, and toScale calls back
 * into toProtoAction for each item's target action.
 */
package app.board.convert;

import android.content.Context;
import android.os.Bundle;

import edu.drariza.board.Action;
import edu.drariza.board.ActionType;
import edu.drariza.board.Circle;
import edu.drariza.board.Clear;
import edu.drariza.board.EditState;
import edu.drariza.board.Ellipse;
import edu.drariza.board.EraserTrace;
import edu.drariza.board.Point;
import edu.drariza.board.Rectangle;
import edu.drariza.board.Redo;
import edu.drariza.board.Scale;
import edu.drariza.board.Seq;
import edu.drariza.board.Stroke;
import edu.drariza.board.Text;
import edu.drariza.board.Triangle;
import edu.drariza.board.Undo;
import edu.drariza.board.Visibility;

import java.util.ArrayList;

import app.board.AppHolder;
import app.doodle.action.BaseAction;
import app.doodle.action.CircleAction;
import app.doodle.action.ClearAction;
import app.doodle.action.DisplayAction;
import app.doodle.action.EllipseAction;
import app.doodle.action.EraserTraceAction;
import app.doodle.action.RectangleAction;
import app.doodle.action.RedoAction;
import app.doodle.action.ScaleAction;
import app.doodle.action.StrokeAction;
import app.doodle.action.TextAction;
import app.doodle.action.TriangleAction;
import app.doodle.action.UndoAction;
import app.board.text.ShapeBriefInfo;
import app.board.text.TextInfo;
import app.board.text.TextInfoKt;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static conversion functions with no fields, so calls share no state apart from the
 * context read from AppHolder.
 */
public final class ActionConverterKt {

    /**
     * Returns null, never throws, when the action cannot be represented: a null tag, a tag outside
     * the handled cases, a tag whose runtime class does not match, or any Throwable raised while
     * building.
     */
    @Nullable
    public static final Action toProtoAction(@NotNull BaseAction action) {
        // The whole build sits inside one try so that failures inside any helper, toPoint's
        // density conversion or build() end up in the catch below instead of reaching the caller.
        try {
            Action.Builder builder = new Action.Builder();
            ActionType type = action.getType();
            // A missing tag returns right away without logging, unlike failures thrown inside the
            // try.
            if (type == null) {
                return null;
            }
            switch (type) {
                case ActionType_Stroke: {
                    StrokeAction strokeAction;
                    // Each case checks the runtime class before casting; a tag that disagrees with
                    // the class leaves the variable null, so the case returns null quietly instead
                    // of raising a ClassCastException that the catch would report.
                    if (action instanceof StrokeAction) {
                        strokeAction = (StrokeAction) action;
                    } else {
                        strokeAction = null;
                    }

                    // The short-circuit means the builder is touched only for a matching class;
                    // the chained call writes the numeric action code and the payload in one step,
                    // and the payload helper runs only at this point.
                    if (strokeAction == null
                            || builder.action(ActionType.ActionType_Stroke.getValue())
                                    .stroke(toStroke(strokeAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Visibility: {
                    DisplayAction displayAction;
                    if (action instanceof DisplayAction) {
                        displayAction = (DisplayAction) action;
                    } else {
                        displayAction = null;
                    }

                    // Same pattern as the stroke case, with the payload built by toVisibility from
                    // the display flag and the shape list.
                    if (displayAction == null
                            || builder.action(ActionType.ActionType_Visibility.getValue())
                                    .visibility(toVisibility(displayAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Clear: {
                    ClearAction clearAction;
                    if (action instanceof ClearAction) {
                        clearAction = (ClearAction) action;
                    } else {
                        clearAction = null;
                    }

                    if (clearAction == null
                            || builder.action(ActionType.ActionType_Clear.getValue())
                                    .clear(new Clear()) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Undo: {
                    UndoAction undoAction;
                    if (action instanceof UndoAction) {
                        undoAction = (UndoAction) action;
                    } else {
                        undoAction = null;
                    }

                    if (undoAction == null
                            || builder.action(ActionType.ActionType_Undo.getValue())
                                    .undo(toUndo(undoAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Redo: {
                    RedoAction redoAction;
                    if (action instanceof RedoAction) {
                        redoAction = (RedoAction) action;
                    } else {
                        redoAction = null;
                    }

                    if (redoAction == null
                            || builder.action(ActionType.ActionType_Redo.getValue())
                                    .redo(toRedo(redoAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Triangle: {
                    TriangleAction triangleAction;
                    if (action instanceof TriangleAction) {
                        triangleAction = (TriangleAction) action;
                    } else {
                        triangleAction = null;
                    }

                    if (triangleAction == null
                            || builder.action(ActionType.ActionType_Triangle.getValue())
                                    .triangle(toTriangle(triangleAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Circle: {
                    CircleAction circleAction;
                    if (action instanceof CircleAction) {
                        circleAction = (CircleAction) action;
                    } else {
                        circleAction = null;
                    }

                    if (circleAction == null
                            || builder.action(ActionType.ActionType_Circle.getValue())
                                    .circle(toCircle(circleAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Scale: {
                    ScaleAction scaleAction;
                    if (action instanceof ScaleAction) {
                        scaleAction = (ScaleAction) action;
                    } else {
                        scaleAction = null;
                    }

                    if (scaleAction == null
                            || builder.action(ActionType.ActionType_Scale.getValue())
                                    .scale(toScale(scaleAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Text: {
                    TextAction textAction;
                    if (action instanceof TextAction) {
                        textAction = (TextAction) action;
                    } else {
                        textAction = null;
                    }

                    if (textAction == null
                            || builder.action(ActionType.ActionType_Text.getValue())
                                    .text(toText(textAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Rectangle: {
                    RectangleAction rectangleAction;
                    if (action instanceof RectangleAction) {
                        rectangleAction = (RectangleAction) action;
                    } else {
                        rectangleAction = null;
                    }

                    if (rectangleAction == null
                            || builder.action(ActionType.ActionType_Rectangle.getValue())
                                    .rectangle(toRectangle(rectangleAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Eraser_Trace: {
                    EraserTraceAction eraserTraceAction;
                    if (action instanceof EraserTraceAction) {
                        eraserTraceAction = (EraserTraceAction) action;
                    } else {
                        eraserTraceAction = null;
                    }

                    if (eraserTraceAction == null
                            || builder.action(ActionType.ActionType_Eraser_Trace.getValue())
                                    .eraser_trace(toEraserTrace(eraserTraceAction)) == null) {
                        return null;
                    }
                    break;
                }
                case ActionType_Ellipse: {
                    EllipseAction ellipseAction;
                    if (action instanceof EllipseAction) {
                        ellipseAction = (EllipseAction) action;
                    } else {
                        ellipseAction = null;
                    }

                    if (ellipseAction == null
                            || builder.action(ActionType.ActionType_Ellipse.getValue())
                                    .ellipse(toEllipse(ellipseAction)) == null) {
                        return null;
                    }
                    break;
                }
                // Any other tag, including ActionType_Unknown, produces no message.
                default:
                    return null;
            }
            // seq_id is filled from getTimestamp and ts from getSequence, both as decimal strings.
            // The catch block logs the same getters under the same keys, so the logged values line
            // up with the message fields. For example, timestamp 1700 becomes seq_id "1700".
            return builder.seq_id(String.valueOf(action.getTimestamp()))
                    .ts(String.valueOf(action.getSequence())).build();
        } catch (Throwable e) {
            // report the failure; the action is then dropped
            WeakLoggerDelegate logger = WeakLoggerDelegate.instance;
            // The bundle records which action failed. A null tag is logged as the Unknown value so
            // that putInt always gets a number.
            Bundle bundle = new Bundle();
            ActionType type = action.getType();
            bundle.putInt("action_type", (type == null ? ActionType.ActionType_Unknown : type).getValue());
            bundle.putString("ts", String.valueOf(action.getSequence()));
            bundle.putString("seq_id", String.valueOf(action.getTimestamp()));
            // After reporting under the event name "build_action_fail", control falls through to
            // the final return null, so callers see the same result as for an unsupported action.
            logger.monitorErrorEvent("build_action_fail", e, bundle);
        }
        return null;
    }

    @NotNull
    public static final Circle toCircle(@NotNull CircleAction action) {
        // The center goes in as its own Point. The width is truncated by the int cast, so 3.9
        // becomes 3, while the radius and the color pass through unchanged.
        Point center = (new Point.Builder()).x(action.getCenterX()).y(action.getCenterY()).build();
        return (new Circle.Builder()).color(action.getColor()).width((int) action.getWidth()).radius(action.getRadius()).center(center).build();
    }

    @NotNull
    public static final Stroke toStroke(@NotNull StrokeAction action) {
        // Color and truncated width go on first; the points and the end marker are added
        // afterwards on the same builder.
        Stroke.Builder builder = (new Stroke.Builder()).color(action.getColor()).width((int) action.getWidth());
        Iterable<StrokeAction.TracePoint> pointList = action.getPoints();
        // The list is presized to the source size when the source is a Collection, otherwise to
        // 10; the order of the points is kept.
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));

        for (StrokeAction.TracePoint point : pointList) {
            points.add(toPoint(point));
        }

        builder = builder.points(points);
        // The end point is sent separately as a one-element pre_points list, and the brush name
        // becomes stroke_id.
        StrokeAction.TracePoint endPoint = action.getEndPoint();
        return builder.pre_points(CollectionsKt.listOf(toPoint(endPoint))).stroke_id(action.getBrushName()).build();
    }

    @NotNull
    public static final Point toPoint(@NotNull StrokeAction.TracePoint point) {
        // The context is looked up again for every point, so AppHolder's environment must be set
        // up before any conversion. Coordinates are truncated, so 12.7 becomes 12. Pressure 0.5
        // becomes 5000. Rotation 1.0 becomes 7500 because of the extra 0.75 factor. A stroke width
        // of 2.5 becomes 25000 before pxToDp, so the density conversion applies to the
        // already-scaled value.
        Context context = AppHolder.DoodleEnv.getInstance().getContext();
        // fractional values are sent as integers scaled by 10000
        return (new Point.Builder()).x((int) point.x).y((int) point.y).ts(point.timestamp).pressure((int) (point.pressure * 10000.0F)).width((int) DensityUtils.pxToDp(context, point.strokeWidth * 10000.0F)).pc_width((int) (point.rotation * 10000.0F * 0.75F)).position(point.kind).build();
    }

    @NotNull
    public static final Visibility toVisibility(@NotNull DisplayAction action) {
        // The visibility flag comes from getDisplay, and each affected shape becomes one Seq in
        // the same order; an empty shape list gives an empty seq_list.
        Visibility.Builder builder = (new Visibility.Builder()).visible(action.getDisplay());
        Iterable<ShapeBriefInfo> shapes = action.getShapes();
        ArrayList<Seq> seqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapes, 10));

        for (ShapeBriefInfo seq : shapes) {
            seqList.add(toSeq(seq));
        }

        return builder.seq_list(seqList).build();
    }

    @NotNull
    public static final Seq toSeq(@NotNull ShapeBriefInfo info) {
        // Only the operator and the shape's sequence number are carried. The number is sent as a
        // decimal string, matching how toProtoAction writes seq_id.
        return (new Seq.Builder()).operator(info.getOperator()).seq_id(String.valueOf(info.getSeq())).build();
    }

    @NotNull
    public static final Undo toUndo(@NotNull UndoAction action) {
        // Undo lists the affected shapes as Seq entries with no other data.
        Undo.Builder builder = new Undo.Builder();
        Iterable<ShapeBriefInfo> shapes = action.getShapes();
        ArrayList<Seq> seqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapes, 10));

        for (ShapeBriefInfo seq : shapes) {
            seqList.add(toSeq(seq));
        }

        return builder.seq_list(seqList).build();
    }

    @NotNull
    public static final Redo toRedo(@NotNull RedoAction action) {
        // Redo mirrors toUndo: the same shape-to-Seq mapping with a different message type.
        Redo.Builder builder = (new Redo.Builder());
        Iterable<ShapeBriefInfo> shapes = action.getShapes();
        ArrayList<Seq> seqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapes, 10));

        for (ShapeBriefInfo seq : shapes) {
            seqList.add(toSeq(seq));
        }

        return builder.seq_list(seqList).build();
    }

    @NotNull
    public static final Triangle toTriangle(@NotNull TriangleAction action) {
        Triangle.Builder builder = (new Triangle.Builder()).color(action.getColor()).width((int) action.getWidth());
        Iterable<StrokeAction.TracePoint> pointList = action.getPoints();
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));

        for (StrokeAction.TracePoint point : pointList) {
            points.add(toPoint(point));
        }

        return builder.points(points).build();
    }

    @NotNull
    public static final Scale toScale(@NotNull ScaleAction action) {
        // Each scale item becomes a Seq that carries the shape reference, an edit state and a full
        // nested action.
        Scale.Builder builder = (new Scale.Builder());
        Iterable<ScaleAction.ScaleItem> scaleEvents = action.getItems();
        ArrayList<Seq> seqList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scaleEvents, 10));

        for (ScaleAction.ScaleItem item : scaleEvents) {
            ShapeBriefInfo shape = item.shape;
            // The Seq from toSeq is reopened with newBuilder so that edit_state can be added,
            // mapped from the item's index through EditState.fromValue.
            Seq.Builder seqBuilder = toSeq(shape).newBuilder().edit_state(EditState.fromValue(item.index));
            BaseAction target = item.target;
            // This recursive call returns null when the target cannot be converted, and that null
            // is what gets passed to action(); the item is still appended to the list.
            seqList.add(seqBuilder.action(toProtoAction(target)).build());
        }

        return builder.seq_list(seqList).build();
    }

    @NotNull
    public static final Text toText(@NotNull TextAction action) {
        // Text conversion is handed entirely to TextInfoKt.buildText, which works on the action's
        // TextInfo.
        TextInfo textInfo = action.getText();
        return TextInfoKt.buildText(textInfo);
    }

    @NotNull
    public static final Rectangle toRectangle(@NotNull RectangleAction action) {
        // Same layout as the triangle: color, width truncated by the int cast, then every point
        // through toPoint, with no end marker.
        Rectangle.Builder builder = (new Rectangle.Builder()).color(action.getColor()).width((int) action.getWidth());
        Iterable<StrokeAction.TracePoint> pointList = action.getPoints();
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));

        for (StrokeAction.TracePoint point : pointList) {
            points.add(toPoint(point));
        }

        return builder.points(points).build();
    }

    @NotNull
    public static final Ellipse toEllipse(@NotNull EllipseAction action) {
        // Ellipses are sent as point lists in the same form as rectangles and triangles, not as a
        // center and radii.
        Ellipse.Builder builder = (new Ellipse.Builder()).color(action.getColor()).width((int) action.getWidth());
        Iterable<StrokeAction.TracePoint> pointList = action.getPoints();
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));

        for (StrokeAction.TracePoint point : pointList) {
            points.add(toPoint(point));
        }

        return builder.points(points).build();
    }

    @NotNull
    public static final EraserTrace toEraserTrace(@NotNull EraserTraceAction action) {
        // The eraser trace has no color or width. Like a stroke, it sends its points and then a
        // single trailing point in pre_points.
        EraserTrace.Builder builder = (new EraserTrace.Builder());
        Iterable<StrokeAction.TracePoint> pointList = action.getPoints();
        ArrayList<Point> points = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointList, 10));

        for (StrokeAction.TracePoint point : pointList) {
            points.add(toPoint(point));
        }

        builder = builder.points(points);
        // The point from getPoint is converted like the others, and listOf wraps it in a
        // one-element list.
        StrokeAction.TracePoint lastPoint = action.getPoint();
        return builder.pre_points(CollectionsKt.listOf(toPoint(lastPoint))).build();
    }
}
