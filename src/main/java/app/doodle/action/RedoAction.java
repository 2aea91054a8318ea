/*
 * Redo action listing the shapes it applies to; it is valid only when that list has at least one
 * entry.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class RedoAction extends BaseAction {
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
     * Seeds shapes with one entry built from sender and seq, so an action from this constructor
     * passes isValid. One from the empty constructor does not, until addShape is called.
     */
    public RedoAction(long timestamp, String name, String author, long elapsed, String tag, long sequence, String sender, long seq, int layer) {
        super(ActionType.ActionType_Redo, timestamp, name, author, elapsed, tag, sequence, layer);
        this.shapes.add(new ShapeBriefInfo(sender, seq));
    }

    public RedoAction() {
        super(ActionType.ActionType_Redo);
    }
}
