/*
 * Common base for every drawing action: it holds the action type plus shared metadata such as
 * timestamp, name, author, tag, layer, edit state and sequence. It also holds packet, operator and
 * device fields, which setters fill for received actions. Subclasses pass their fixed type to a
 * constructor and may override isValid with their own shape checks. Actions sort by sequence, and
 * isDrawable separates control types from the others.
 */
package app.doodle.action;

import edu.drariza.board.ActionType;
import edu.drariza.board.EditState;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAction implements Cloneable, Comparable<BaseAction> {
    public ActionType type;
    public int layer;
    public long timestamp;
    /**
     * Starts as the integer value of the unknown edit state; it is a plain int, so setState
     * accepts any value.
     */
    public int state = EditState.EditState_Unknown.getValue();
    public long elapsed;
    public String name;
    public String author;
    public String tag;
    public String label;
    public long sequence;
    /** Where the action came from, copied from its board packet (its board becomes its name). */
    public long packetId;
    public String operatorId;
    public int deviceType;
    public String operatorName;

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public long getElapsed() {
        return this.elapsed;
    }

    public ActionType getType() {
        return type;
    }

    public BaseAction(ActionType type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSequence() {
        return sequence;
    }

    /**
     * Default check, which any subclass without its own rule passes, ClearAction for example.
     */
    public boolean isValid()
    {
        return true;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    /**
     * Undo, redo, scale, clear and visibility actions return false; every other type, such as
     * stroke, circle or text, returns true.
     */
    public boolean isDrawable() {
        switch (this.type) {
            case ActionType_Undo:
            case ActionType_Redo:
            case ActionType_Scale:
            case ActionType_Clear:
            case ActionType_Visibility:
                return false;
            default:
                return true;
        }
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getLayer() {
        return layer;
    }

    @NotNull
    @Override
    public String toString() {
        return "BaseAction{" +
                "type=" + type +
                '}';
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public String getName() {
        return name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Orders ascending by sequence alone, ignoring timestamp and type: sequence 3 sorts before 7,
     * and two actions with equal sequence compare as 0.
     */
    public int compareTo(BaseAction action) {
        return Long.compare(getSequence(), action.getSequence());
    }

    /**
     * Runs the type-only constructor first, then copies each metadata argument; state, packet,
     * operator and device fields keep their defaults.
     */
    public BaseAction(ActionType type, long timestamp, String name, String author, long elapsed, String tag, long sequence, int layer) {
        this(type);
        this.timestamp = timestamp;
        this.name = name;
        this.author = author;
        this.elapsed = elapsed;
        this.tag = tag;
        this.sequence = sequence;
        this.layer = layer;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Who drew the action: the packet's operator for a received action, else the owner the local
     * sender stores in tag.
     */
    public String getOwner() {
        return operatorId != null ? operatorId : tag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The board of a received action is the doodle id the draw controller files it under: name.
     */
    public void setBoardId(String boardId) {
        this.name = boardId;
    }

    public void setPacketId(long packetId) {
        this.packetId = packetId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
