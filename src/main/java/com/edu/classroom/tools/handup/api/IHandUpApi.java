/*
 * Covers the hand-raise cycle: raising a hand, putting it down and reading a user's current
 * hand-up status. Each call posts a request object as the body and is marked Retry(2).
 */
package com.edu.classroom.tools.handup.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.handup.GetUserHandupRequest;
import edu.drariza.handup.GetUserHandupResponse;
import edu.drariza.handup.HandupRequest;
import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownRequest;
import edu.drariza.handup.PutDownResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IHandUpApi {

    /**
     * This field is not a compile-time constant, so reading it initializes HandUpApiHolder, and it
     * evaluates to true once INSTANCE is set.
     */
    boolean begin = HandUpApiHolder.INSTANCE != null;

    /**
     * handUp alone returns an Observable, while putDown and getHandUpStatus return Single.
     * Changing either return type means changing how its subscribers consume the result.
     */
    @Retry(2)
    @POST("/classroom/tools/handup/v1/handup")
    @NotNull
    Observable<HandupResponse> handUp(@Body @NotNull HandupRequest request);

    @Retry(2)
    @POST("/classroom/tools/handup/v1/put_down")
    @NotNull
    Single<PutDownResponse> putDown(@Body @NotNull PutDownRequest request);

    @Retry(2)
    @POST("/classroom/tools/handup/v1/get_user_handup")
    @NotNull
    Single<GetUserHandupResponse> getHandUpStatus(
        @Body @NotNull GetUserHandupRequest request
    );


    final class HandUpApiHolder {
        public static final HandUpApiHolder INSTANCE = new HandUpApiHolder();
    }
}
