/*
 * Rectangle action holding color, width and a list of trace points, given the rectangle type by
 * its only constructor.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RectangleAction extends BaseAction {
    public String color;
    public float width;
    public List<StrokeAction.TracePoint> points = new ArrayList<>();

    /**
     * Stores the passed list itself in place of the default empty one.
     */
    public void setPoints(List<StrokeAction.TracePoint> points) {
        this.points = points;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Needs at least three points: two fail, while three, four or more pass. This is a lower
     * bound, unlike the exact counts in TriangleAction and EllipseAction.
     */
    public boolean isValid() {
        return this.points.size() >= 3;
    }

    public String getColor() {
        return this.color;
    }

    public List<StrokeAction.TracePoint> getPoints() {
        return points;
    }

    @Override
    @NotNull
    public String toString() {
        return "RectangleAction{" +
                "color='" + color + '\'' +
                ", width=" + width +
                ", pointList=" + points +
                '}';
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public RectangleAction() {
        super(ActionType.ActionType_Rectangle);
    }
}
