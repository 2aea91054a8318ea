/*
 * Declares calls that fetch the latest live-room state: the room's fsm and a user's state under
 * /classroom/room/v1/, and a group's state. Each posts a request body, returns an RxJava Single,
 * and carries @Retry(1).
 */
package com.edu.classroom.message.repo.fetcher.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.common.GetGroupStateRequest;
import edu.drariza.common.GetGroupStateResponse;
import edu.drariza.message.GetLatestFsmRequest;
import edu.drariza.message.GetLatestFsmResponse;
import edu.drariza.message.GetLatestUserStateRequest;
import edu.drariza.message.GetLatestUserStateResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface LiveMessageApi {
    @NotNull
    @POST("/classroom/room/v1/get_latest_fsm/")
    @Retry(1)
    Single<GetLatestFsmResponse> getLatestFsm(@Body @NotNull GetLatestFsmRequest getLatestFsmRequest);

    @NotNull
    @POST("/classroom/room/v1/get_latest_user_state/")
    @Retry(1)
    Single<GetLatestUserStateResponse> getLatestUserState(@Body @NotNull GetLatestUserStateRequest getLatestUserStateRequest);

    /**
     * This path sits under the group_user base service, not the room path the other two calls use.
     */
    @NotNull
    @POST("/classroom/base/group_user/v1/get_group_state/")
    @Retry(1)
    Single<GetGroupStateResponse> getLatestGroupState(@Body @NotNull GetGroupStateRequest getLatestGroupStateRequest);
}
