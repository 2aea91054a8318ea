/*
 * Pointer-down message that fixes the action type to SEND_ACTION_DOWN and forwards time, tool,
 * ids, sequence, position and force to PointerMessage.
 */
package app.board.message;

public class DownMessage extends PointerMessage {

    public DownMessage(long time, String toolId, String sessionId, String boardId, long seq,
                       float positionX, float positionY, float force) {
        super(ActionType2.SEND_ACTION_DOWN, time, toolId, sessionId, boardId, seq,
                positionX, positionY, force);
    }

}
