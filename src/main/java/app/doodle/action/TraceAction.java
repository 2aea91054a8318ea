/*
 * Trace action holding a trace type, a color and points. points starts as the same list object as
 * pointBuffer. addPoint and addPoints write to the buffer, so their points show up in getPoints as
 * long as points is not reassigned.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;
import edu.drariza.board.Point;
import edu.drariza.board.TraceType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TraceAction extends BaseAction {
    @NotNull public TraceType traceType;
    @NotNull public String color;
    /**
     * Final, so it always refers to the list made in the constructor, even if the public points
     * field is later pointed elsewhere.
     */
    public final List<Point> pointBuffer;
    @NotNull public List<Point> points;

    public final void setTraceType(@NotNull TraceType traceType) {
        this.traceType = traceType;
    }

    public final void setColor(@NotNull String color) {
        this.color = color;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    @NotNull
    public final List<Point> getPoints() {
        return this.points;
    }

    @NotNull
    public final TraceType getTraceType() {
        return this.traceType;
    }

    public final void addPoint(@NotNull Point point) {
        pointBuffer.add(point);
    }

    public final void addPoints(@NotNull List<Point> pointList) {
        pointBuffer.addAll(pointList);
    }

    /**
     * Builds a fresh buffer and copies pointList into it, so the caller's list is not kept; a null
     * list leaves the trace empty.
     */
    public TraceAction(@NotNull TraceType traceType, @NotNull String color, @Nullable List<Point> pointList) {
        super(ActionType.ActionType_Trace);
        this.traceType = TraceType.Unknown;
        this.color = "";
        pointBuffer = new ArrayList<>();
        points = pointBuffer;
        this.traceType = traceType;
        this.color = color;
        if (pointList != null) {
            points.addAll(pointList);
        }

    }

    /**
     * This constructor sets the action type to trace. Trace type and color start as
     * unknown and empty.
     */
    public TraceAction() {
        super(ActionType.ActionType_Trace);
        traceType = TraceType.Unknown;
        color = "";
        pointBuffer = new ArrayList<>();
        points = pointBuffer;
    }

    // Has no effect on trace actions.
    public final void setSize(int size) {
    }
}
