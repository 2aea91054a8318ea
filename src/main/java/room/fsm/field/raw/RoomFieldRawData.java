/*
 * Wraps a single room status as raw field data, with value equality on that status.
 */
package room.fsm.field.raw;

import edu.drariza.common.Fsm;

import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoomFieldRawData implements RawFieldData {
    @NotNull
    public final Fsm.RoomStatus status;

    @Override
    public boolean matches(@Nullable Object other) {
        // Compares statuses by reference with ==, whereas equals below uses Intrinsics.areEqual;
        // the two agree when each status value exists as a single instance, as enum constants do.
        return other != null && (other instanceof RoomFieldRawData) && this.status == ((RoomFieldRawData) other).status;
    }

    public RoomFieldRawData(@NotNull Fsm.RoomStatus roomStatus) {
        Intrinsics.checkNotNullParameter(roomStatus, "status");
        this.status = roomStatus;
    }

    @NotNull
    public final Fsm.RoomStatus getStatus() {
        return this.status;
    }

    @NotNull
    public String toString() {
        return "RoomFieldRawData(status=" + this.status + ')';
    }

    public int hashCode() {
        Fsm.RoomStatus roomStatus = this.status;
        // With the constructor's null check in place, status is non-null here and the result is
        // simply the status's own hash.
        if (roomStatus != null) {
            return roomStatus.hashCode();
        }
        return 0;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof RoomFieldRawData) && Intrinsics.areEqual(this.status, ((RoomFieldRawData) obj).status);
        }
        return true;
    }
}
