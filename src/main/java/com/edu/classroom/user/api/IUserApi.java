/*
 * Declares user calls for the classroom. One is a batch user-info lookup under the room service;
 * the rest are media-equipment calls that open or close one user's microphone or camera, set
 * beauty mode, update microphone and camera auth, and read equipment state. A nested holder builds
 * an implementation from the ClassroomConfig network client on demand. Every endpoint is marked
 * Retry(2); user info arrives as a Single and each equipment call as an Observable.
 */
package com.edu.classroom.user.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import classroom.config.ClassroomConfig;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.user.UpdateCameraAuthRequest;
import edu.drariza.user.UpdateCameraAuthResponse;
import edu.drariza.user.UpdateMicrophoneAuthRequest;
import edu.drariza.user.UpdateMicrophoneAuthResponse;
import edu.drariza.room.GetUserInfoRequest;
import edu.drariza.room.GetUserInfoResponse;
import edu.drariza.user.CloseOneCameraRequest;
import edu.drariza.user.CloseOneCameraResponse;
import edu.drariza.user.CloseOneMicrophoneRequest;
import edu.drariza.user.CloseOneMicrophoneResponse;
import edu.drariza.user.GetUserEquipmentRequest;
import edu.drariza.user.GetUserEquipmentResponse;
import edu.drariza.user.OpenOneCameraRequest;
import edu.drariza.user.OpenOneCameraResponse;
import edu.drariza.user.OpenOneMicrophoneRequest;
import edu.drariza.user.OpenOneMicrophoneResponse;
import edu.drariza.user.UpdateBeautyModeRequest;
import edu.drariza.user.UpdateBeautyModeResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IUserApi {

    final class UserApiHolder {
        public static final UserApiHolder INSTANCE = new UserApiHolder();

        @NotNull
        public final IUserApi getUserApi() {
            // This calls create on every invocation; the holder stores no instance of its own.
            return ClassroomConfig.Companion.getInstance()
                    .getNetworkClient().create(IUserApi.class);
        }

    }

    /**
     * IUserApi.holder gives a short path to the same object as UserApiHolder.INSTANCE.
     */
    public static final UserApiHolder holder = UserApiHolder.INSTANCE;

    /**
     * Unlike the equipment calls below, this call posts to the room service path and returns a
     * Single, so it yields one response or an error.
     */
    @Retry(2)
    @POST("/classroom/room/v1/mget_user_info/")
    @NotNull
    Single<GetUserInfoResponse> getUserInfoList(@Body @NotNull GetUserInfoRequest request);

    /**
     * The method names say Audio and Video where the paths and request types say microphone and
     * camera. Each close or open call posts its own request type.
     */
    @Retry(2)
    @POST("/classroom/media/equipment/v2/close_one_microphone/")
    @NotNull
    Observable<CloseOneMicrophoneResponse> closeAudio(
        @Body @NotNull CloseOneMicrophoneRequest closeOneAudioRequest);

    @Retry(2)
    @POST("/classroom/media/equipment/v2/close_one_camera/")
    @NotNull
    Observable<CloseOneCameraResponse> closeVideo(
        @Body @NotNull CloseOneCameraRequest closeOneVideoRequest);

    @Retry(2)
    @POST("/classroom/media/equipment/v2/open_one_camera/")
    @NotNull
    Observable<OpenOneCameraResponse> openVideo(
        @Body @NotNull OpenOneCameraRequest openOneVideoRequest);

    @Retry(2)
    @POST("/classroom/media/equipment/v2/open_one_microphone/")
    @NotNull
    Observable<OpenOneMicrophoneResponse> openAudio(
        @Body @NotNull OpenOneMicrophoneRequest openOneAudioRequest);

    /**
     * Beauty mode is set through the same v2 equipment prefix as the device toggles.
     */
    @Retry(2)
    @POST("/classroom/media/equipment/v2/update_beauty_mode/")
    @NotNull
    Observable<UpdateBeautyModeResponse> updateBeautyMode(
        @Body @NotNull UpdateBeautyModeRequest updateBeautyModeRequest);

    /**
     * Auth updates take request types from edu.drariza.common, not edu.drariza.user like the
     * open and close calls.
     */
    @Retry(2)
    @POST("/classroom/media/equipment/v2/update_microphone_auth/")
    @NotNull
    Observable<UpdateMicrophoneAuthResponse> updateAudioAuth(
            @Body @NotNull UpdateMicrophoneAuthRequest updateMicrophoneAuthRequest);

    /**
     * Camera auth mirrors the microphone auth call above it, with its own request and response
     * types under the same v2 equipment prefix.
     */
    @Retry(2)
    @POST("/classroom/media/equipment/v2/update_camera_auth/")
    @NotNull
    Observable<UpdateCameraAuthResponse> updateCameraAuth(
            @Body @NotNull UpdateCameraAuthRequest updateCameraAuthRequest);

    /**
     * This call reads equipment state rather than changing it, yet it shares the Observable return
     * type and Retry(2) marking with the change calls above.
     */
    @Retry(2)
    @POST("/classroom/media/equipment/v2/get_user_equipment/")
    @NotNull
    Observable<GetUserEquipmentResponse> queryEquipmentInfo(
        @Body @NotNull GetUserEquipmentRequest userEquipmentReq
    );



}
