/*
 * Adds the required channel config and Fsm state and an optional user state to RoomInfoProvider's
 * room access.
 */
package room.model;

import edu.drariza.common.ChannelConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.UserState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomSnapshot extends RoomInfoProvider {
    @NotNull
    ChannelConfig getChannelConfig();

    @NotNull
    Fsm getFsm();

    @Nullable
    UserState getUserState();
}
