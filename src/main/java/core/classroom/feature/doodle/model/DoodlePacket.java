package core.classroom.feature.doodle.model;

import java.util.List;

import edu.drariza.board.Action;

import org.jetbrains.annotations.NotNull;

/**
 * One packet of local board actions waiting to be sent: board, packet id, operator, operator name,
 * the actions and the packet version. submitted is set once the packet reached the server.
 */
public final class DoodlePacket {
    private final String boardId;
    private final int packetId;
    private final String operatorId;
    private final String operatorName;
    @NotNull
    private final List<Action> actions;
    private final int version;
    private boolean submitted;

    public DoodlePacket(String boardId, int packetId, String operatorId, String operatorName, @NotNull List<Action> actions, int version) {
        this.boardId = boardId;
        this.packetId = packetId;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.actions = actions;
        this.version = version;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getDoodleId() {
        return boardId;
    }

    public int getPacketId() {
        return packetId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    @NotNull
    public List<Action> getActions() {
        return actions;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
