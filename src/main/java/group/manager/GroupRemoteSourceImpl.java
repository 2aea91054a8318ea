/*
 * Remote group source that wraps each room id in a GetUserRoomGroupRequest and forwards it to a
 * GroupApi created from the app-wide network client.
 */
package group.manager;

import com.edu.classroom.tools.group.GroupApi;

import edu.drariza.group.GetUserRoomGroupRequest;
import edu.drariza.group.GetUserRoomGroupResponse;

import io.reactivex.Single;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import classroom.config.ClassroomConfig;

public final class GroupRemoteSourceImpl implements GroupRemoteSource {
    public final GroupApi groupApi;

    @NotNull
    @Override
    public Single<GetUserRoomGroupResponse> fetchUserRoomGroup(@NotNull String roomId) {
        // Only room_id is set on the request.
        GetUserRoomGroupRequest request = new GetUserRoomGroupRequest.Builder()
                    .room_id(roomId)
                    .build();
        GroupApi api = this.groupApi;
        Single<GetUserRoomGroupResponse> response = api.getUserRoomGroup(request);
        return response;
    }

    @Inject
    public GroupRemoteSourceImpl() {
        // Reads the global ClassroomConfig at construction, so that config and its network client
        // must be ready before this class is injected.
        GroupApi api = ClassroomConfig.Companion.getInstance()
                                      .getNetworkClient()
                                      .create(GroupApi.class);
        this.groupApi = api;
    }
}
