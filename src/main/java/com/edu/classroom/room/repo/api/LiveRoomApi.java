/*
 * Declares the enter and exit calls for a live classroom as POST endpoints under room v1; each
 * returns a Single emitting one response or error and carries @Retry(2).
 */
package com.edu.classroom.room.repo.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.room.EnterRoomRequest;
import edu.drariza.room.EnterRoomResponse;
import edu.drariza.room.ExitRoomRequest;
import edu.drariza.room.ExitRoomResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface LiveRoomApi {
    @POST("/classroom/room/v1/enter_room/")
    @Retry(2)
    @NotNull
    Single<EnterRoomResponse> enterClassroom(@Body @NotNull EnterRoomRequest enterRoomRequest);

    /**
     * Takes its own ExitRoomRequest body, separate from the enter request.
     */
    @POST("/classroom/room/v1/exit_room/")
    @Retry(2)
    @NotNull
    Single<ExitRoomResponse> exitClassroom(@Body @NotNull ExitRoomRequest exitRoomRequest);
}
