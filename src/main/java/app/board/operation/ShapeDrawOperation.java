/*
 * Draw operation for an EraserStroke target that turns eraser trace actions into StrokePathBuilder
 * segments styled by the DoodleBridge set at construction. Target, operator and style may be null
 * when constructed, but addAction needs a non-null target once an action with points arrives.
 */
package app.board.operation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import app.doodle.action.EraserTraceAction;
import app.doodle.action.StrokeAction;
import app.board.text.EraserStroke;
import app.board.text.StrokePathBuilder;
import app.doodle.bridge.DoodleBridge;

public final class ShapeDrawOperation
        extends DrawOperation<EraserStroke> {

    @Nullable
    public final DoodleBridge style;

    public ShapeDrawOperation(long seq, @Nullable String operator,
                              @Nullable EraserStroke target,
                              @Nullable DoodleBridge style, long createdAt) {
        super(seq, operator, target, createdAt);
        this.style = style;
    }

    public final void addAction(@Nullable EraserTraceAction action, boolean isLocalDraw, boolean autoFlush) {
        // Null actions and actions with no points are ignored.
        if (action != null && action.getPoints().size() > 0) {
            EraserStroke shape = this.getTarget();
            StrokeAction.TracePoint lastXY = action.getPoint();
            // These checks throw if the target, the action's last point or its point list is null,
            // before any segment is built.
            Intrinsics.checkNotNullExpressionValue(shape, "shape");
            Intrinsics.checkNotNullExpressionValue(lastXY, "action.lLastXY");
            List<StrokeAction.TracePoint> pointList = action.getPoints();
            Intrinsics.checkNotNullExpressionValue(pointList, "action.pointList");

            DoodleBridge bridge = this.style;
            shape.addSegment(new StrokePathBuilder(lastXY, pointList, bridge), isLocalDraw);
        }
    }

    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        // Delegates to DrawOperation.clone, which also copies the target; a null copy makes the
        // check throw.
        Object copy = super.clone();
        Intrinsics.checkNotNullExpressionValue(copy, "super.clone()");
        return copy;
    }
}
