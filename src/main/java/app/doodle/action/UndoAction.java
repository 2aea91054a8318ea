/*
 * Undo action listing the shapes it applies to; it is valid only when that list is not empty.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class UndoAction extends BaseAction {
    public List<ShapeBriefInfo> shapes = new ArrayList<>();

    public void addShape(ShapeBriefInfo shapeBriefInfo) {
        shapes.add(shapeBriefInfo);
    }

    @Override
    public boolean isValid() {
        return shapes.size() > 0;
    }

    public List<ShapeBriefInfo> getShapes() {
        return shapes;
    }

    /**
     * sequence goes to the base action, while sender and seq form the first shape entry, so the
     * result passes isValid at once.
     */
    public UndoAction(long timestamp, String name, String author, long elapsed, String tag, long sequence, String sender, long seq, int layer) {
        super(ActionType.ActionType_Undo, timestamp, name, author, elapsed, tag, sequence, layer);
        shapes.add(new ShapeBriefInfo(sender, seq));
    }

    public UndoAction() {
        super(ActionType.ActionType_Undo);
    }
}
