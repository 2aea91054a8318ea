package group.manager;

import edu.drariza.group.GetUserRoomGroupResponse;

import io.reactivex.z;

import org.jetbrains.annotations.NotNull;

public interface GroupRemoteSource {

    /**
     * Requests the current user's group for the given room.
     */
    @NotNull z<GetUserRoomGroupResponse> fetchUserRoomGroup(@NotNull String roomId);

}
