package core.classroom.feature.doodle.model;

import java.util.ArrayList;
import java.util.List;

import app.doodle.action.BaseAction;

import org.jetbrains.annotations.NotNull;

/**
 * One received board packet as the doodle draws it: the board (doodle) it belongs to, the packet id,
 * the operator who sent it, its version, the sender's device type and the actions it carries, in
 * packet order.
 */
public final class DoodleEvent {
    private String boardId;
    private int packetId;
    private String operatorId;
    private int version;
    private int deviceType;
    @NotNull
    private final List<BaseAction> actions = new ArrayList<>();

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    /** The doodle of an event is its board. */
    public String getDoodleId() {
        return boardId;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperator() {
        return operatorId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @NotNull
    public List<BaseAction> getActions() {
        return actions;
    }

    public void addAction(@NotNull BaseAction action) {
        actions.add(action);
    }
}
