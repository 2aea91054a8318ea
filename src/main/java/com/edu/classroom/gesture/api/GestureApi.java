/*
 * Declares the gesture tool's HTTP calls: it reads the current gesture type and config, uploads
 * and submits user gestures, and reads a user's record. Each call posts a request body to a path
 * under /classroom/tools/gesture/v1/ and returns an RxJava Single of the response. The four calls
 * before getRecord carry @Retry(3).
 */
package com.edu.classroom.gesture.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.gesture.GestureUploadRequest;
import edu.drariza.gesture.GestureUploadResponse;
import edu.drariza.gesture.GetCurrentGestureTypeRequest;
import edu.drariza.gesture.GetCurrentGestureTypeResponse;
import edu.drariza.gesture.GetGestureConfigRequest;
import edu.drariza.gesture.GetGestureConfigResponse;
import edu.drariza.gesture.SubmitGestureRequest;
import edu.drariza.gesture.SubmitGestureResponse;
import edu.drariza.gesture.UserGestureRecordRequest;
import edu.drariza.gesture.UserGestureRecordResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface GestureApi {

    @Retry(3)
    @NotNull
    @POST("/classroom/tools/gesture/v1/get_current_gesture_type/")
    Single<GetCurrentGestureTypeResponse> getCurrentGestureType(@Body @NotNull GetCurrentGestureTypeRequest request);

    @Retry(3)
    @NotNull
    @POST("/classroom/tools/gesture/v1/gesture_upload/")
    Single<GestureUploadResponse> upLoadUserGesture(@Body @NotNull GestureUploadRequest request);

    @Retry(3)
    @NotNull
    @POST("/classroom/tools/gesture/v1/get_gesture_config/")
    Single<GetGestureConfigResponse> getConfig(@Body @NotNull GetGestureConfigRequest request);

    @Retry(3)
    @NotNull
    @POST("/classroom/tools/gesture/v1/submit/")
    Single<SubmitGestureResponse> submitGesture(@Body @NotNull SubmitGestureRequest request);

    @Retry(1)
    @NotNull
    @POST("/classroom/tools/gesture/v1/user_record/")
    Single<UserGestureRecordResponse> getRecord(@Body @NotNull UserGestureRecordRequest request);

}
