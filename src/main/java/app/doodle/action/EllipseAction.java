/*
 * Ellipse action holding width, a nullable color and a point list that must have exactly four
 * entries to be valid.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EllipseAction extends BaseAction {
    public float width;
    @Nullable
    public String color;
    /**
     * Declared with a wildcard so setPoints accepts a list of any TracePoint subtype; getPoints
     * casts it back to the exact type.
     */
    @NotNull
    public List<? extends StrokeAction.TracePoint> points = new ArrayList<>();

    public final void setWidth(float width) {
        this.width = width;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    /**
     * Exactly four points pass; three or five fail, and so does the default empty list.
     */
    public boolean isValid() {
        return points.size() == 4;
    }

    @Nullable
    public final String getColor() {
        return this.color;
    }

    public final float getWidth() {
        return this.width;
    }

    public EllipseAction() {
        super(ActionType.ActionType_Ellipse);
    }

    @NotNull
    public final List<StrokeAction.TracePoint> getPoints() {
        return (List<StrokeAction.TracePoint>) points;
    }


    @Override
    @NotNull
    public String toString() {
        return "EllipseAction(color=" + color + ", width=" + width + ", pointList=" + points + ")";
    }

    /**
     * Keeps the caller's list itself, so later edits to it change this ellipse and its validity.
     */
    public final void setPoints(@NotNull List<? extends StrokeAction.TracePoint> points) {
        this.points = points;
    }


}
