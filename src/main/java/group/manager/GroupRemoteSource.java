/*
 * Source of a user's room group, fetched per room id as a single asynchronous response.
 */
package group.manager;

import edu.drariza.group.GetUserRoomGroupResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface GroupRemoteSource {

    @NotNull Single<GetUserRoomGroupResponse> fetchUserRoomGroup(@NotNull String roomId);

}
