/*
 * Erase operation recording the DisplayAction that was erased, with the type fixed to ERASE.
 */
package app.board.operation;

import app.doodle.action.DisplayAction;

public class EraseOperation extends TypedOperation {

    public DisplayAction shape;
    public EraseOperation(long seq, String operator, DisplayAction erasedShape, long createdAt) {
        super(seq, OperationType.ERASE, operator, createdAt);
        this.shape = erasedShape;
    }

    /**
     * this clone may not be completed
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        EraseOperation object = null;
        try {
            object = (EraseOperation)super.clone();
            // The shallow copy would share shape with the original, so the shape is cloned
            // separately.
            object.shape = (DisplayAction) this.shape.clone();
        } catch (Exception ex) {
            // ignore
        }
        return object;
    }

    public DisplayAction getShape() {
        return this.shape;
    }
}
