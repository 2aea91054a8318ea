/*
 * Immutable holder of a room status used as FieldData, with value equality on that status.
 */
package app.classroom.fsm.field;

import edu.drariza.common.Fsm;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomFieldData implements FieldData {
    @NotNull
    public final Fsm.RoomStatus status;

    @NotNull
    public final Fsm.RoomStatus getStatus() {
        return this.status;
    }

    public RoomFieldData(@NotNull Fsm.RoomStatus status) {
        this.status = status;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // The same reference is equal at once; otherwise only another RoomFieldData with an equal
        // status matches, compared null-safely by Intrinsics.areEqual.
        if (this != object) {
            if (object instanceof RoomFieldData) {
                RoomFieldData roomFieldData = (RoomFieldData)object;
                if (Intrinsics.areEqual(this.status, roomFieldData.status)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Fsm.RoomStatus roomStatus = this.status;
        // A null status hashes to 0, which fits equals treating two null statuses as equal.
        return roomStatus != null ? roomStatus.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "RoomFieldData(status=" + this.status + ")";
    }
}
