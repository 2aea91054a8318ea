/*
 * Redo operation carrying a list of ShapeBriefInfo entries, with the type fixed to REDO.
 */
package app.board.operation;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class RedoOperation extends TypedOperation {

    public List<ShapeBriefInfo> points;
    public RedoOperation(long seq, String operator, long createdAt, List<ShapeBriefInfo> list) {
        super(seq, OperationType.REDO, operator, createdAt);
        this.points = list;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        RedoOperation object = null;
        try {
            object = (RedoOperation)super.clone();
            // A fresh list is filled so adding or removing entries on the copy leaves the original
            // list unchanged, while the entries themselves stay shared.
            object.points = new ArrayList<>();
            object.points.addAll(this.points);
        } catch (Exception ex) {
            // ignore
        }
        return object;
    }

    public List<ShapeBriefInfo> getPoints() {
        return this.points;
    }
}
