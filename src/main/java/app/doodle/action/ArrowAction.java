/*
 * Arrow action with final color, width, the trace points of the line and a list of point groups
 * for the arrow points, all fixed when it is constructed.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ArrowAction extends BaseAction {
    @NotNull public final String color;
    public final float width;
    @NotNull public final List<StrokeAction.TracePoint> lines;
    @NotNull public final List<StrokeAction.PointGroup> arrowPoints;

    /**
     * The caller's lists are kept by reference, not copied, and are cast from wildcard types to
     * the exact element types so the getters can return them. Later changes to the passed lists
     * show through this action.
     */
    public ArrowAction(@NotNull String color, float width, @NotNull List<? extends StrokeAction.TracePoint> lines, @NotNull List<? extends StrokeAction.PointGroup> arrowPoints) {
        super(ActionType.ActionType_Arrow);
        this.color = color;
        this.width = width;
        this.lines = (List<StrokeAction.TracePoint>) lines;
        this.arrowPoints = (List<StrokeAction.PointGroup>) arrowPoints;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    @NotNull
    public final List<StrokeAction.TracePoint> getLines() {
        return this.lines;
    }

    @NotNull
    public final List<StrokeAction.PointGroup> getArrowPoints() {
        return this.arrowPoints;
    }
}
