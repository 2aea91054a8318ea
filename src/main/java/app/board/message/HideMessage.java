/*
 * Hide action message that adds a scope and a revision to the base fields, with the action type
 * fixed to SEND_ACTION_HIDE.
 */
package app.board.message;

// 隐藏操作
public class HideMessage extends ActionMessage {

    public String scope;
    public long revision;

    public HideMessage(long timestamp, String sessionId, String boardId, long sequence, String scope, long revision) {
        super(ActionType2.SEND_ACTION_HIDE, timestamp, sessionId, boardId, sequence);
        this.scope = scope;
        this.revision = revision;
    }

    public String getScope() {
        return scope;
    }

    public long getRevision() {
        return this.revision;
    }
}
