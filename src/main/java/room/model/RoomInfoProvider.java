/*
 * Common read access to a room's RoomInfo, which is required, and to optional user info.
 */
package room.model;

import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomInfoProvider {
    @NotNull
    RoomInfo getRoomInfo();

    @Nullable
    RoomUserBaseInfo getUserInfo();
}
