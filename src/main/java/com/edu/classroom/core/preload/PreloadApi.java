/*
 * Declares one Retrofit-style POST that asks the server to preload classroom playback data. The
 * request object is sent as the body, the single response arrives through an RxJava Single, and
 * the Retry annotation is set to 2.
 */
package com.edu.classroom.core.preload;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.core.PreloadPlaybackRequest;
import edu.drariza.core.PreloadPlaybackResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PreloadApi {
    @Retry(value = 2)
    @POST("/classroom/playback/v1/preload_playback/")
    @NotNull
    Single<PreloadPlaybackResponse> preloadPlayback(@Body @NotNull PreloadPlaybackRequest request);
}
