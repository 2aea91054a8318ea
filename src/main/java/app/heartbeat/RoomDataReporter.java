/*
 * Defines a reporter that takes room events, role changes and upload types, can be given an
 * optional RtcStatusListener for RTC status lists, and has a destroy call.
 */
package app.heartbeat;

import edu.drariza.room.RoomDataEventType;
import edu.drariza.room.RoomDataRoleType;
import edu.drariza.room.RoomDataUploadType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomDataReporter {
    void destroy();

    void onEvent(@NotNull RoomDataEventType event);

    void onRoleChanged(@NotNull RoomDataRoleType role);

    void onUploadType(@NotNull RoomDataUploadType type);

    void setListener(@Nullable RtcStatusListener listener);
}
