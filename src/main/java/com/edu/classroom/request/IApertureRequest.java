/*
 * Declares the stage, link-mic, camera-mode and data-collection media endpoints and also supplies
 * its own implementation: the static get() delegates to a nested provider, which asks the current
 * ClassroomConfig's network client to create one. Stage operation, mic apply, mic order and camera
 * mode return Observables; unapply, the up-mic update and both data-collection calls return
 * Singles. All of them except the camera switch carry @Retry(2).
 */
package com.edu.classroom.request;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.stage.ApplyLinkMicRequest;
import edu.drariza.stage.ApplyLinkMicResponse;
import edu.drariza.stage.CreateUploadParamsRequest;
import edu.drariza.stage.CreateUploadParamsResponse;
import edu.drariza.stage.GetApplicantMicInfoRequest;
import edu.drariza.stage.GetApplicantMicInfoResponse;
import edu.drariza.stage.SetCsAudioUploadInfoRequest;
import edu.drariza.stage.SetCsAudioUploadInfoResponse;
import edu.drariza.stage.StageOperateRequest;
import edu.drariza.stage.StageOperateResponse;
import edu.drariza.stage.UnapplyLinkMicRequest;
import edu.drariza.stage.UnapplyLinkMicResponse;
import edu.drariza.stage.UpdateOneStreamModeRequest;
import edu.drariza.stage.UpdateOneStreamModeResponse;
import edu.drariza.stage.UpdateUpMicStateRequest;
import edu.drariza.stage.UpdateUpMicStateResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述：aperture 请求
 */
public interface IApertureRequest {
    /**
     * Interface fields are implicitly public static final, so this is the shared provider
     * singleton, fixed once when the interface is initialized.
     */
    ApertureRequestProvider apertureRequestProvider = ApertureRequestProvider.INSTANCE;

    /** The api of the current session, as the provider makes it (callers write IApertureRequest.get()). */
    @NotNull
    static IApertureRequest get() {
        // No instance is kept here; every call goes back through the provider, which asks the
        // network client again.
        return apertureRequestProvider.get();
    }

    @POST("/classroom/media/stage/v1/stage_operate/")
    @Retry(2)
    @NotNull
    Observable<StageOperateResponse> requestStageOperate(@Body @NotNull StageOperateRequest getStageMicStatusRequest);

    @POST("/classroom/media/link_mic/v1/apply/")
    @Retry(2)
    @NotNull
    Observable<ApplyLinkMicResponse> requestMic(@Body @NotNull ApplyLinkMicRequest requestLinkMicRequest);

    @POST("/classroom/media/link_mic/v1/unapply/")
    @Retry(2)
    @NotNull
    Single<UnapplyLinkMicResponse> unRequestMic(@Body @NotNull UnapplyLinkMicRequest requestLinkMicRequest);

    @POST("/classroom/media/link_mic/v1/update_up_mic_state/")
    @Retry(2)
    @NotNull
    Single<UpdateUpMicStateResponse> onRtcPushSuccess(@Body @NotNull UpdateUpMicStateRequest updateUpMicStateRequest);

    @POST("/classroom/media/link_mic/v1/get_applicant_mic_info/")
    @Retry(2)
    @NotNull
    Observable<GetApplicantMicInfoResponse> requestMicOrder(@Body @NotNull GetApplicantMicInfoRequest getApplicantMicInfoRequest);

    @POST("/classroom/media/equipment/v2/update_one_stream_mode/")
    @NotNull
    Observable<UpdateOneStreamModeResponse> requestSwitchCamera(@Body @NotNull UpdateOneStreamModeRequest getStageMicStatusRequest);

    /**
     * Stateless holder whose single INSTANCE is what apertureRequestProvider points at.
     */
    final class ApertureRequestProvider {
        public static final ApertureRequestProvider INSTANCE = new ApertureRequestProvider();

        @NotNull
        public final IApertureRequest get() {
            // The config instance and its network client are looked up on each call rather than
            // stored, so later calls use whatever client the config returns at that time.
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IApertureRequest.class);
        }
    }

    @POST("/classroom/media/data_collection/v1/create_upload_params/")
    @Retry(2)
    @NotNull
    Single<CreateUploadParamsResponse> requestUploadParams(@Body @NotNull CreateUploadParamsRequest createUploadParamsRequest);

    @POST("/classroom/media/data_collection/v1/set_cs_upload_info/")
    @Retry(2)
    @NotNull
    Single<SetCsAudioUploadInfoResponse> uploadCsAudioInfo(@Body @NotNull SetCsAudioUploadInfoRequest createUploadParamsRequest);

}
