/*
 * Dashed line action with final color, width, a list of integer segment values and the trace
 * points the line follows, all fixed at construction.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DashLineAction extends BaseAction {
    @NotNull public final String color;
    public final float width;
    @NotNull public final List<Integer> segments;
    @NotNull public final List<StrokeAction.TracePoint> lines;

    /**
     * segments is stored as passed, while the points list is cast to the exact element type.
     * Neither list is copied, so changes the caller makes stay visible here.
     */
    public DashLineAction(@NotNull String color, float width, @NotNull List<Integer> segments, @NotNull List<? extends StrokeAction.TracePoint> lines) {
        super(ActionType.ActionType_Dash_Line);
        this.color = color;
        this.width = width;
        this.segments = segments;
        this.lines = (List<StrokeAction.TracePoint>) lines;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    @NotNull
    public final List<Integer> getSegments() {
        return this.segments;
    }

    @NotNull
    public final List<StrokeAction.TracePoint> getLines() {
        return this.lines;
    }
}
