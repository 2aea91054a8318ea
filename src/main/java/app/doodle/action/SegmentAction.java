/*
 * Segment action with final color, width, the trace points of the line and a list of point groups
 * for vertical lines, all fixed when it is constructed.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SegmentAction extends BaseAction {
    @NotNull public final String color;
    public final float width;
    @NotNull public final List<StrokeAction.TracePoint> lines;
    @NotNull public final List<StrokeAction.PointGroup> verticalLines;

    /**
     * The verticalLineList argument becomes the verticalLines field. Both lists are cast to exact
     * element types and kept by reference, not copied.
     */
    public SegmentAction(@NotNull String color, float width, @NotNull List<? extends StrokeAction.TracePoint> lines, @NotNull List<? extends StrokeAction.PointGroup> verticalLineList) {
        super(ActionType.ActionType_Segment);
        this.color = color;
        this.width = width;
        this.lines = (List<StrokeAction.TracePoint>) lines;
        this.verticalLines = (List<StrokeAction.PointGroup>) verticalLineList;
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
    public final List<StrokeAction.PointGroup> getVerticalLines() {
        return this.verticalLines;
    }
}
