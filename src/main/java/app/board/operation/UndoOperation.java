/*
 * Undo operation carrying a list of ShapeBriefInfo entries; its reset does only what
 * BaseOperation's reset does.
 */
package app.board.operation;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class UndoOperation extends TypedOperation {
    public List<ShapeBriefInfo> points;
    public UndoOperation(long seq, String operator,
                         long createdAt, List<ShapeBriefInfo> list) {
        super(seq, OperationType.UNDO, operator, createdAt);
        this.points = list;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        UndoOperation object = null;
        try {
            object = (UndoOperation)super.clone();
            // A fresh list is filled so adding or removing entries on the copy leaves the original
            // list unchanged, while the entries themselves stay shared.
            object.points = new ArrayList<>();
            object.points.addAll(this.points);
        } catch (Exception ex) {
            // ignore
        }
        return object;
    }

    @Override
    public void reset() {
        super.reset();
    }

    public List<ShapeBriefInfo> getPoints() {
        return this.points;
    }
}
