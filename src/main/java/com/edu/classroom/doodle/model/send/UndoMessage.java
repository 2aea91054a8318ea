package com.edu.classroom.doodle.model.send;

import app.board.message.ActionMessage;
import app.board.message.ActionType2;

/**
 * A local undo on the board, sent like HideMessage: the scope and revision of the shapes it
 * takes back.
 */
public class UndoMessage extends ActionMessage {

    public String scope;
    public long revision;

    public UndoMessage(long timestamp, String sessionId, String boardId, long sequence, String scope, long revision) {
        super(ActionType2.SEND_ACTION_UNDO, timestamp, sessionId, boardId, sequence);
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
