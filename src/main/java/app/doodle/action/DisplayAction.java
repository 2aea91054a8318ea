/*
 * Visibility action carrying a display value and the shapes it applies to. It starts with the
 * hidden value and no shapes, or with one shape when built by the full constructor.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;
import edu.drariza.board.Visible;

import java.util.ArrayList;
import java.util.List;

import app.board.text.ShapeBriefInfo;

public class DisplayAction extends BaseAction {
    public int display = Visible.Visible_Hide.getValue();
    public List<ShapeBriefInfo> shapes = new ArrayList<>();

    public void addShape(ShapeBriefInfo shapeBriefInfo) {
        shapes.add(shapeBriefInfo);
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    /**
     * super.clone copies the fields but would share the shapes list, so a fresh list is filled
     * with a clone of each ShapeBriefInfo, and the two actions then hold separate shape objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        DisplayAction item = null;
        try {
            item = (DisplayAction) super.clone();
            item.shapes = new ArrayList<>();
            for (ShapeBriefInfo shapeBriefInfo : this.shapes) {
                item.shapes.add((ShapeBriefInfo) shapeBriefInfo.clone());
            }
        } catch (Exception e) {
        }
        return item;
    }

    public int getDisplay() {
        return display;
    }

    public List<ShapeBriefInfo> getShapes() {
        return shapes;
    }

    /**
     * sequence goes to the base action, while sender and seq build the first entry of shapes;
     * display replaces the hidden default.
     */
    public DisplayAction(long timestamp, String name, String author, long elapsed, String tag, long sequence, String sender, long seq, int display, int layer) {
        super(ActionType.ActionType_Visibility, timestamp, name, author, elapsed, tag, sequence, layer);
        this.display = display;
        this.shapes.add(new ShapeBriefInfo(sender, seq));
    }

    public DisplayAction() {
        super(ActionType.ActionType_Visibility);
    }

    @Override
    public String toString() {
        return "DisplayAction{" +
                "display = " + display +
                ",shapes = " + shapes +
                '}';
    }
}
