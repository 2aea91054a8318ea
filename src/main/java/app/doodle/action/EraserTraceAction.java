/*
 * Eraser trace action with one current point and a list of trace points; clone copies the list
 * into a new one.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

public class EraserTraceAction extends BaseAction {
    public StrokeAction.TracePoint point;
    public List<StrokeAction.TracePoint> points = new ArrayList<>();

    public void setPoint(StrokeAction.TracePoint point) {
        this.point = point;
    }

    public StrokeAction.TracePoint getPoint() {
        return point;
    }

    public List<StrokeAction.TracePoint> getPoints() {
        return points;
    }

    public void setPoints(List<StrokeAction.TracePoint> points) {
        this.points = points;
    }

    /**
     * The copy gets its own list, so adding or removing points on one action leaves the other
     * alone. Both lists still hold the same TracePoint objects, and the single point field is
     * shared as well.
     */
    @Override
    public EraserTraceAction clone() throws CloneNotSupportedException {
        EraserTraceAction item = null;
        try {
            item = (EraserTraceAction) super.clone();
            item.points = new ArrayList<>();
            item.points.addAll(this.points);
        } catch (Exception e) {
        }
        return item;
    }

    public EraserTraceAction() {
        super(ActionType.ActionType_Eraser_Trace);
    }
}
