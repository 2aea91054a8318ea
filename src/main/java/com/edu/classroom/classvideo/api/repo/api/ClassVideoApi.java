/*
 * Declares two Retrofit POSTs to the courseware player service, both annotated Retry(2).
 * getMediaDataByType yields an RxJava Single, while getRoomVideoAsync yields a coroutine Deferred,
 * so callers subscribe to the first and await the second.
 */
package com.edu.classroom.classvideo.api.repo.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.classvideo.GetMediaDataByMediaTypeRequest;
import edu.drariza.classvideo.GetMediaDataByMediaTypeResponse;
import edu.drariza.classvideo.GetRoomPlayerDataRequest;
import edu.drariza.classvideo.GetRoomPlayerDataResponse;

import io.reactivex.Single;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

public interface ClassVideoApi {
    @POST("/classroom/courseware/player/v1/get_media_list_by_type")
    @Retry(2)
    @NotNull
    Single<GetMediaDataByMediaTypeResponse> getMediaDataByType(@Body @NotNull GetMediaDataByMediaTypeRequest getMediaDataByMediaTypeRequest);

    /**
     * Because this returns a Deferred, the Retrofit instance that builds this interface needs a
     * call adapter that supports Kotlin coroutines.
     */
    @POST("/classroom/courseware/player/v1/room_player_data")
    @Retry(2)
    @NotNull
    Deferred<GetRoomPlayerDataResponse> getRoomVideoAsync(@Body @NotNull GetRoomPlayerDataRequest getRoomPlayerDataRequest);
}
