/*
 * Triangle action holding color, width and a list of trace points, valid only with exactly three
 * points.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TriangleAction extends BaseAction {
    public String color;
    public float width;
    public List<StrokeAction.TracePoint> points = new ArrayList<>();

    /**
     * Stores the passed list itself, so later changes to it change this triangle and its validity.
     */
    public void setPoints(List<StrokeAction.TracePoint> points) {
        this.points = points;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * The count must be exactly three: two or four points both fail, and so does the default empty
     * list.
     */
    @Override
    public boolean isValid() {
        return this.points.size() == 3;
    }

    public String getColor() {
        return this.color;
    }

    public List<StrokeAction.TracePoint> getPoints() {
        return points;
    }

    @NotNull
    @Override
    public String toString() {
        return "TriangleAction{" +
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

    public TriangleAction() {
        super(ActionType.ActionType_Triangle);
    }
}
