/*
 * Declares a GET call for a room's message data at a caller-given URL. Retrofit's @Streaming lets
 * the body be read as it arrives rather than buffered whole.
 */
package com.edu.classroom.message.repo.fetcher.api;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;

import io.reactivex.Single;

import core.net.retrofit.body.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface PlaybackMessageApi {
    @GET
    @Streaming
    @NotNull
    Single<ResponseBody> getRoomMessage(
            @Url @NotNull String url,
            @AddCommonParam boolean addCommonParams
    );
}
