/*
 * Action message for one trace point, adding a trace type, an index and an x/y position to the
 * base fields. EraserTraceMessage builds on it with the eraser trace type fixed.
 */
package app.board.message;

import edu.drariza.board.TraceType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class TraceMessage extends ActionMessage {

    @NotNull
    public TraceType traceType = TraceType.Unknown;
    public int index;
    public float posY;
    public float posX;

    public TraceMessage(@NotNull ActionType2 priAction, @NotNull TraceType traceType, int index,
                        long timestamp, @Nullable String sessionId, @Nullable String boardId,
                        long sequence, float posX, float posY) {
        super(priAction, timestamp, sessionId, boardId, sequence);
        // Both checks throw when their argument is null, naming the parameter in the exception
        // message; they run after the base constructor has stored the action type.
        Intrinsics.checkParameterIsNotNull(priAction, "actionType");
        Intrinsics.checkParameterIsNotNull(traceType, "traceType");
        this.traceType = traceType;
        this.index = index;
        this.posX = posX;
        this.posY = posY;
    }

    public final int getIndex() {
        return this.index;
    }

    public final float getPosX() {
        return this.posX;
    }

    public final float getPosY() {
        return this.posY;
    }

    @NotNull
    public final TraceType getTraceType() {
        return this.traceType;
    }
}
