/*
 * Freehand draw operation that turns incoming stroke actions into StrokeDrawer pieces added to its
 * FreehandShape target, styled by the DoodleBridge given at construction.
 */
package app.board.operation;

import app.board.AppHolder;
import app.doodle.action.StrokeAction;
import app.board.text.FreehandShape;
import app.board.text.StrokeDrawer;
import app.board.convert.DensityUtils;
import app.doodle.bridge.DoodleBridge;

public class PathDrawOperation extends DrawOperation<FreehandShape> {

    public DoodleBridge style;

    public PathDrawOperation(long seq, String operator, FreehandShape target,
                             DoodleBridge style, long createdAt) {
        super(seq, operator, target, createdAt);
        this.style = style;
    }

    public void addAction(StrokeAction stroke, boolean isLocalDraw, boolean autoFlush) {
        // Null strokes and strokes with no points are dropped before the target is touched.
        if (stroke == null || stroke.getPoints().size() <= 0) {
            return;
        }
        FreehandShape shape = this.getTarget();
        // The stroke width goes through DensityUtils.dpToPx with the application context before
        // reaching the drawer; the operator comes from this operation and the author from the
        // stroke.
        StrokeDrawer action = new StrokeDrawer(operator, stroke.getBrushName(),
                stroke.getPoints(), stroke.getEndPoint(), style, stroke.getAuthor(),
                DensityUtils.dpToPx(AppHolder.getInstance().getContext(), stroke.getWidth()));
        shape.addStroke(action, isLocalDraw, autoFlush);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
