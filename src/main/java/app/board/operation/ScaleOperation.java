/*
 * Scale operation holding a list of ScaleItem transforms, with the type fixed to SCALE.
 */
package app.board.operation;

import java.util.ArrayList;
import java.util.List;

import app.doodle.action.ScaleAction;

public class ScaleOperation extends TypedOperation {

    public List<ScaleAction.ScaleItem> transforms;

    public ScaleOperation(long seq, String operator, long createdAt,
                          List<ScaleAction.ScaleItem> shapes) {
        super(seq, OperationType.SCALE, operator, createdAt);
        this.transforms = shapes;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            ScaleOperation object = (ScaleOperation)super.clone();
            List<ScaleAction.ScaleItem> cloned = new ArrayList<>();
            // A null transforms list becomes an empty list on the clone, not null.
            if (this.transforms != null) {
                for (ScaleAction.ScaleItem item : this.transforms) {
                    // Each item is cloned so changes to the copy's transforms do not reach the
                    // original's.
                    cloned.add((ScaleAction.ScaleItem) item.clone());
                }
            }
            object.transforms = cloned;
            return object;
        } catch (Exception ex) {
            // Any failure, including one from an item's clone, is rethrown as
            // CloneNotSupportedException with the original exception as its cause.
            throw (CloneNotSupportedException) new CloneNotSupportedException(String.valueOf(ex)).initCause(ex);
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

    public List<ScaleAction.ScaleItem> getTransforms() {
        return transforms;
    }
}
