/*
 * Holds a start and end position pair, copied from a received word position message or left at
 * zero. No relation between the two values is checked, so an end before the start is stored as
 * given.
 */
package app.dict.mapper;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$WordPosition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DictionaryWordPosition {
    public int startPos;
    public int endPos;

    public DictionaryWordPosition(int startPos, int endPos) {
        super();
        this.startPos = startPos;
        this.endPos = endPos;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching parameter with 0.
    public DictionaryWordPosition(int startPos, int endPos, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults startPos and bit 2 endPos; mask 3 zeroes both.
        this((mask & 1) != 0 ? 0 : startPos, (mask & 2) != 0 ? 0 : endPos);
    }

    /**
     * A null message leaves both positions at 0.
     */
    public DictionaryWordPosition(@Nullable ModelAiComm$WordPosition position) {
        this(0, 0, 3, (DefaultConstructorMarker)null);
        if (position != null) {
            this.startPos = position.startPos;
            this.endPos = position.endPos;
        }

    }

    public DictionaryWordPosition() {
        this(0, 0, 3, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof DictionaryWordPosition)) {
                return false;
            }

            DictionaryWordPosition that = (DictionaryWordPosition)other;
            if (this.startPos != that.startPos || this.endPos != that.endPos) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so start 2 and end 5 hash to 2 * 31 + 5 = 67.
        return Integer.hashCode(this.startPos) * 31 + Integer.hashCode(this.endPos);
    }

    @Override
    @NotNull
    public String toString() {
        return "DictionaryWordPosition(startPos=" + this.startPos + ", endPos=" + this.endPos + ")";
    }
}
