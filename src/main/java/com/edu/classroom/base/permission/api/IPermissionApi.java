/*
 * Declares two POST endpoints that update microphone and camera authorization, each returning an
 * RxJava Observable. A companion builds an implementation from the network client held by
 * ClassroomConfig, so callers write IPermissionApi.COMPANION.getApi().
 */
package com.edu.classroom.base.permission.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.user.UpdateCameraAuthRequest;
import edu.drariza.user.UpdateCameraAuthResponse;
import edu.drariza.user.UpdateMicrophoneAuthRequest;
import edu.drariza.user.UpdateMicrophoneAuthResponse;

import io.reactivex.Observable;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

public interface IPermissionApi {
    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final IPermissionApi getApi() {
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IPermissionApi.class);
        }
    }

    /**
     * Retry(2) marks this call for the retry handling of the rxjava2 network adapter, with the
     * value 2.
     */
    @POST("/classroom/media/equipment/v2/update_microphone_auth/")
    @Retry(2)
    @NotNull
    Observable<UpdateMicrophoneAuthResponse> updateAudioAuth(@Body @NotNull UpdateMicrophoneAuthRequest updateMicrophoneAuthRequest);

    /**
     * Same retry marking and value as the microphone call.
     */
    @POST("/classroom/media/equipment/v2/update_camera_auth/")
    @Retry(2)
    @NotNull
    Observable<UpdateCameraAuthResponse> updateCameraAuth(@Body @NotNull UpdateCameraAuthRequest updateCameraAuthRequest);
}
