/*
 * Freehand stroke action: width, color, brush name, an ordered list of trace points and a separate
 * end point. It also defines TracePoint, the point type with position, time, pressure, width,
 * rotation, kind and radii that the other shape actions reuse. PointGroup is a plain wrapper
 * around a list of those points. Points grow through addPoint or are replaced wholesale by
 * setPoints, and clone gives the copy its own list.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

public class StrokeAction extends BaseAction {
    public float width;
    public String color;
    public List<TracePoint> points = new ArrayList<>();
    public String brushName;
    public TracePoint endPoint;

    /**
     * Null points are dropped silently, so this method never adds a null entry to points.
     */
    public void addPoint(TracePoint point) {
        if (point != null) {
            points.add(point);
        }
    }

    public void setEndPoint(TracePoint pt) {
        endPoint = pt;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setBrushName(String brushName) {
        this.brushName = brushName;
    }

    public String getColor() {
        return color;
    }

    public TracePoint getEndPoint() {
        return endPoint;
    }

    public String getBrushName() {
        return brushName;
    }

    public List<TracePoint> getPoints() {
        return points;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getWidth() {
        return this.width;
    }

    /**
     * Replaces the list with the caller's own, whereas the full constructor copies into the
     * existing list.
     */
    public void setPoints(List<TracePoint> points) {
        this.points = points;
    }

    /**
     * The copy gets a new list holding the same TracePoint objects, so list edits stay separate
     * but changes to a point show in both; endPoint is shared too.
     */
    @Override
    public StrokeAction clone() throws CloneNotSupportedException {
        StrokeAction item = null;
        try {
            item = (StrokeAction) super.clone();
            item.points = new ArrayList<>();
            item.points.addAll(this.points);
        } catch (Exception e) {
        }
        return item;
    }

    public StrokeAction() {
        super(ActionType.ActionType_Stroke);
    }

    public static class TracePoint {
        public float x;
        public float y;
        public long timestamp;
        public float pressure;
        public float strokeWidth;
        public float rotation;
        public int kind = 0;
        public float radiusX;
        public float radiusY;

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        /**
         * Two points match when x and y each differ by less than 0.001 and the timestamps are
         * equal. For example, (1.0, 2.0) and (1.0005, 2.0) at the same time match. Pressure,
         * width, rotation, kind and radii are ignored.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof TracePoint)) {
                return false;
            } else {
                TracePoint item = (TracePoint) obj;
                float xEqual = Math.abs(item.x - this.x);
                float yEqual = Math.abs(item.y - this.y);
                if (xEqual < 0.001f && yEqual < 0.001f && item.timestamp == this.timestamp) {
                    return true;
                }
                return false;
            }
        }

        /**
         * Position-only point: timestamp, pressure, width, rotation and both radii become -1, and
         * kind becomes 0.
         */
        public TracePoint(final float x, final float y) {
            this(x, y,-1, -1, -1, -1, 0, -1, -1);
        }

        /**
         * Leaves radiusX and radiusY at -1.
         */
        public TracePoint(final float x, final float y, final long timestamp, final
        float pressure, final float width, final float rotation, final int kind) {
            this(x, y, timestamp, pressure, width, rotation, kind, -1, -1);
        }

        public TracePoint(final float x, final float y, final long timestamp, final
        float pressure, final float width, final float rotation, final int kind, final float radiusX, final float radiusY) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
            this.pressure = pressure;
            this.strokeWidth = width;
            this.rotation = rotation;
            this.kind = kind;
            this.radiusX = radiusX;
            this.radiusY = radiusY;
        }

        @Override
        public String toString() {
            return "XY: x = " + x + " y = " + y +
                    " ts = " + timestamp +
                    " pressure = " + pressure +
                    " width = " + strokeWidth +
                    " radius_x = " + radiusX +
                    " radius_y " + "= " + radiusY;
        }
    }

    public static class PointGroup {
        public List<StrokeAction.TracePoint> points;

        public PointGroup(List<StrokeAction.TracePoint> points) {
            this.points = points;
        }

        public List<StrokeAction.TracePoint> getPoints() {
            return this.points;
        }
    }

    /**
     * Copies the given points into the new list, and a null list leaves it empty. Width and color
     * are not set here, so they stay 0 and null.
     */
    public StrokeAction(long timestamp, String brushName, String name, String author, long elapsed, String tag, long sequence, List<TracePoint> points, TracePoint endPoint, int layer) {
        super(ActionType.ActionType_Stroke, timestamp, name, author, elapsed, tag, sequence, layer);
        this.brushName = brushName;
        if (points != null) {
            this.points.addAll(points);
        }
        this.endPoint = endPoint;
    }
}
