/*
 * Maps an Fsm's room_status to a RoomFieldRawData and back to a RoomFieldData holding the same
 * status, with no byte parsing in either direction.
 */
package room.fsm.field.decoder;

import edu.drariza.common.Fsm;

import javax.inject.Inject;

import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;
import app.classroom.fsm.field.RoomFieldData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import room.fsm.field.raw.RoomFieldRawData;

public final class RoomFieldDecoder implements FieldDecoder<RoomFieldData, RoomFieldRawData> {
    @Inject
    public RoomFieldDecoder() {
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public RoomFieldData decode(@NotNull RawFieldData rawFieldData) {
        Intrinsics.checkNotNullParameter(rawFieldData, "data");
        // Casts without a type check, so passing any other RawFieldData raises the JVM's
        // ClassCastException.
        return new RoomFieldData(((RoomFieldRawData) rawFieldData).getStatus());
    }

    @Override // app.classroom.fsm.field.FieldDecoder
    @NotNull
    public RoomFieldRawData encode(@NotNull Fsm fsm) {
        Intrinsics.checkNotNullParameter(fsm, "fsm");
        Fsm.RoomStatus roomStatus = fsm.room_status;
        // Rejects a null room_status before it reaches the wrapper's own null check.
        Intrinsics.checkNotNullExpressionValue(roomStatus, "fsm.room_status");
        return new RoomFieldRawData(roomStatus);
    }
}
