/*
 * Declares the enter and leave calls for a playback room as POST endpoints under playback v1; each
 * returns a Single that emits one response or one error and carries @Retry(2).
 */
package com.edu.classroom.room.repo.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.playback.EnterPlaybackRequest;
import edu.drariza.playback.EnterPlaybackResponse;
import edu.drariza.playback.LeavePlaybackRequest;
import edu.drariza.playback.LeavePlaybackResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PlaybackRoomApi {
    @POST("/classroom/playback/v1/enter_playback/")
    @Retry(2)
    @NotNull
    Single<EnterPlaybackResponse> enterPlayback(@Body @NotNull EnterPlaybackRequest enterPlaybackRequest);

    /**
     * The method is named exitPlayback, while the server path and message types use
     * leave_playback.
     */
    @POST("/classroom/playback/v1/leave_playback/")
    @Retry(2)
    @NotNull
    Single<LeavePlaybackResponse> exitPlayback(@Body @NotNull LeavePlaybackRequest leavePlaybackRequest);

}
