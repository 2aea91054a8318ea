package doodle.packet.supply;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.board.operation.BaseOperation;
import core.classroom.feature.doodle.model.DoodleEvent;
import doodle.callback.ConfirmCallback;
import doodle.draw.DoodleHandler;

/**
 * What the packet supply asks of the doodle that owns the boards (DoodleManager): the packet ids
 * received per board and operator, a board's handler, and taking in what the supply fetched or
 * copied.
 */
public interface DoodleLifecycle {

    /**
     * Records the operator's newest packet id on a board and returns the max id now known.
     */
    int getOperatorPacketIndex(String boardId, Integer packetId);

    /**
     * Received packet ids: board id -> operator id -> packet ids.
     */
    ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Integer>>> getPointMap();

    DoodleHandler getBoardData(String boardId);

    /**
     * Adds operations copied from another board to the board of this page.
     */
    void appendPageActions(String boardId, String pageId, ArrayList<BaseOperation> operations);

    /**
     * The packets of the copied board up to copyRange count as received on the new board.
     */
    void updateCopyRange(String fromBoardId, String toBoardId, Map<String, Integer> copyRange);

    /**
     * Draws fetched packets on their board; reset clears the board and shows it first.
     */
    void onPacketList(String boardId, String pageId, ArrayList<DoodleEvent> events, boolean actionForce, boolean reset, ConfirmCallback callback);
}
