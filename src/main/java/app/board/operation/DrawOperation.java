/*
 * Draw operation generic over the shape it draws, holding that target and a line width. The
 * constructor sets the target before calling reset, so reset can detach the target from its parent
 * and set the line width to 2.
 */
package app.board.operation;

import app.board.text.BaseShape;

public class DrawOperation<T extends BaseShape> extends BaseOperation {

    public int lineWidth;
    public T target;
    public DrawOperation(long seq, String operator, T target, long createdAt) {
        super(seq, OperationType.DRAW, operator, createdAt);
        this.setTarget(target);
        this.reset();
    }

    public void setTarget(T t) {
        this.target = t;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        DrawOperation object = null;
        try {
            // The shallow copy would share target, so the target is cloned and pointed back at the
            // new operation.
            object = (DrawOperation)super.clone();
            object.target = this.getTarget().clone();
            object.target.setOperation(object);
        } catch (Exception ex) {
            // ignore
        }
        return object;
    }

    @Override
    public void reset() {
        super.reset();
        this.lineWidth = 2;
        if (this.target != null) {
            this.target.setParent((BaseShape) null);
        }
    }

    public int getLineWidth() { return lineWidth; }
    public T getTarget() { return this.target; }
    public void setLineWidth (int value) { this.lineWidth = value; }
}
