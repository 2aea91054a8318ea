/*
 * Pointer-move message that fixes the action type to SEND_ACTION_MOVE and forwards time, tool,
 * ids, sequence, position and force to PointerMessage.
 */
package app.board.message;

public class MoveMessage extends PointerMessage {

    public MoveMessage(long time, String toolId, String sessionId, String boardId, long seq,
                       float positionX, float positionY, float force) {
        super(ActionType2.SEND_ACTION_MOVE, time, toolId, sessionId, boardId, seq,
                positionX, positionY, force);
    }
}
