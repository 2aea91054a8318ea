/*
 * Abstract base of the board action messages, holding the action type, session, board, timestamp
 * and sequence that each subclass passes up through its constructor.
 */
package app.board.message;

public abstract class ActionMessage {

    public ActionType2 actionType;
    public String sessionId;
    public String boardId;
    public long timestamp;
    public long sequence;

    public ActionMessage(ActionType2 priAction, long timestamp, String sessionId, String boardId, long sequence) {
        this.actionType = priAction;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.boardId = boardId;
        this.sequence = sequence;
    }
}
