/*
 * Scale action made of ScaleItem entries, each pairing a shape reference with a target action and
 * an index; it is valid once it holds one item.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class ScaleAction extends BaseAction {
    public List<ScaleItem> items = new ArrayList<>();

    @Override
    public boolean isValid() {
        return items.size() > 0;
    }

    public List<ScaleItem> getItems() {
        return items;
    }

    public static class ScaleItem implements Cloneable {
        public ShapeBriefInfo shape;
        public BaseAction target;
        public int index;

        /**
         * Deep-copies shape but leaves target pointing at the same action as the source. Any
         * failure, including a null shape, is rethrown as CloneNotSupportedException with the
         * original exception as its cause.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            try {
                ScaleItem item = (ScaleItem) super.clone();
                item.shape = (ShapeBriefInfo) this.shape.clone();
                item.index = this.index;
                return item;
            } catch (Exception e) {
                throw (CloneNotSupportedException) new CloneNotSupportedException(String.valueOf(e)).initCause(e);
            }
        }
    }

    public ScaleAction() {
        super(ActionType.ActionType_Scale);
    }
}
