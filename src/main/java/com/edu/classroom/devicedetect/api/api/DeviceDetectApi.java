/*
 * Declares one POST endpoint that uploads device-detection data and emits a single UploadResponse
 * through an RxJava Single, carrying the network layer's Retry(3) annotation.
 */
package com.edu.classroom.devicedetect.api.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.devicedetect.UploadRequest;
import edu.drariza.devicedetect.UploadResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface DeviceDetectApi {
    @POST("/classroom/media/detect/v1/upload/")
    @NotNull
    @Retry(3)
    Single<UploadResponse> uploadDeviceDetectData(@Body @NotNull UploadRequest uploadRequest);
}
