/*
 * Declares one POST endpoint, marked Retry(3), that sends a GetUserRoomGroupRequest body and emits
 * a single GetUserRoomGroupResponse through a Single. Its path sits under the room service, not
 * under tools.
 */
package com.edu.classroom.tools.group;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.group.GetUserRoomGroupRequest;
import edu.drariza.group.GetUserRoomGroupResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface GroupApi {
    @Retry(3)
    @POST("/classroom/room/v1/get_user_room_group")
    @NotNull
    Single<GetUserRoomGroupResponse> getUserRoomGroup(
                    @Body @NotNull GetUserRoomGroupRequest request);

}
