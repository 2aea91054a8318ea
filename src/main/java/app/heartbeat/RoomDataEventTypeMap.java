/*
 * Maps each RoomDataEventType constant's ordinal to a switch case number from 1 to 6, filled once
 * when the class initializes.
 */
package app.heartbeat;

import edu.drariza.room.RoomDataEventType;

// Ordinal-to-case table used by switches over RoomDataEventType
public final class RoomDataEventTypeMap {
    /**
     * Sized by values().length so every ordinal indexes in range; any constant not assigned below
     * keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$edu$classroom$room$RoomDataEventType = new int[RoomDataEventType.values().length];

    static {
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeHeartbeat.ordinal()] = 1;
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeSwitchBackground.ordinal()] = 2;
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeSwitchForeground.ordinal()] = 3;
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeEnterRoom.ordinal()] = 4;
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeLeaveRoom.ordinal()] = 5;
        $SwitchMap$edu$classroom$room$RoomDataEventType[RoomDataEventType.RoomDataEventTypeUnknown.ordinal()] = 6;
    }
}
