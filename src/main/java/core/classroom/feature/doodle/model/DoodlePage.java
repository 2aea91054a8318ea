package core.classroom.feature.doodle.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The packets of one board that go out together, with the room, operator, board and page the
 * server files them under.
 */
public final class DoodlePage {
    private final String roomId;
    private final String operatorId;
    private final String boardId;
    private final String pageId;
    @NotNull
    private final List<DoodlePacket> packets;

    public DoodlePage(String roomId, String operatorId, String boardId, String pageId, @NotNull List<DoodlePacket> packets) {
        this.roomId = roomId;
        this.operatorId = operatorId;
        this.boardId = boardId;
        this.pageId = pageId;
        this.packets = packets;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getPageId() {
        return pageId;
    }

    @NotNull
    public List<DoodlePacket> getPackets() {
        return packets;
    }
}
