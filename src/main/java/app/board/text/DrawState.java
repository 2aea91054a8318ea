/*
 * Holds the mutable state of one in-progress trace: an active flag, a pending and a current trace
 * point, and a list of sampled points. Every field is public and the accessors add no checks.
 */
package app.board.text;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.doodle.action.StrokeAction.TracePoint;

public final class DrawState {
    public boolean active;


    @Nullable
    public TracePoint pending;

    @Nullable
    public TracePoint current;

    @NotNull
    public List<PointSample> points = new ArrayList<PointSample>();


    public final void setActive(boolean active) {
        this.active = active;
    }


    public final boolean isActive() {
        return this.active;
    }


    @Nullable
    public final TracePoint getCurrent() {
        return this.current;
    }

    @Nullable
    public final TracePoint getPending() {
        return this.pending;
    }

    @NotNull
    public final List<PointSample> getPoints() {
        return this.points;
    }


    public final void setCurrent(@Nullable TracePoint p) {
        this.current = p;
    }

    public final void setPending(@Nullable TracePoint p) {
        this.pending = p;
    }


    /**
     * Returns the state to its initial values. The points list is cleared in place rather than
     * replaced, so a list obtained earlier from getPoints is emptied too.
     */
    public final void reset() {
        this.active = false;
        this.pending = null;
        this.current = null;
        this.points.clear();
    }
}
