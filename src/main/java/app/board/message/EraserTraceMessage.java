/*
 * Eraser trace point message that fixes the action type to SEND_ACTION_TRACE and the trace type to
 * TraceType.Eraser, forwarding index, time, ids, sequence and position to TraceMessage.
 */
package app.board.message;

import edu.drariza.board.TraceType;

import org.jetbrains.annotations.Nullable;

public final class EraserTraceMessage extends TraceMessage {

    public EraserTraceMessage(int index, long timestamp,
                              @Nullable String sessionId,
                              @Nullable String boardId, long seq,
                              float positionX, float positionY) {
        super(ActionType2.SEND_ACTION_TRACE, TraceType.Eraser, index,
                timestamp, sessionId, boardId, seq, positionX, positionY);
    }
}
