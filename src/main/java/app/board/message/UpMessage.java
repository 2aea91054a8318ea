/*
 * Pointer-up message with action type SEND_ACTION_UP and an ended flag that starts false and
 * changes through setEnded.
 */
package app.board.message;

public class UpMessage extends PointerMessage {

    public boolean ended = false;

    public UpMessage(long time, String toolId, String sessionId,
                     String boardId, long seq, float positionX,
                     float positionY, float force) {
        super(ActionType2.SEND_ACTION_UP, time, toolId, sessionId, boardId, seq,
                positionX, positionY, force);
    }

    public void setEnded(boolean t) {
        this.ended = t;
    }

    public boolean isEnded() {
        return this.ended;
    }

}
