/*
 * Declares four POST endpoints, each taking a request body and returning an RxJava Single of the
 * typed response. Three carry @Retry(3); receiveEnvelope does not. Companion.getEnvelopeApi builds
 * an implementation from the network client in the classroom config.
 */
package com.edu.classroom.envelope.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.envelope.EnvelopeBarrageListRequest;
import edu.drariza.envelope.EnvelopeBarrageListResponse;
import edu.drariza.envelope.EnvelopeGetConfigRequest;
import edu.drariza.envelope.EnvelopeGetConfigResponse;
import edu.drariza.envelope.EnvelopeReceiveRequest;
import edu.drariza.envelope.EnvelopeReceiveResponse;
import edu.drariza.envelope.EnvelopeUserRecordRequest;
import edu.drariza.envelope.EnvelopeUserRecordResponse;

import io.reactivex.Single;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

public interface IEnvelopeApi {
    /**
     * The same object as Companion.INSTANCE.
     */
    public static final Companion COMPANION = Companion.INSTANCE;

    @POST("/classroom/envelope/v1/barrage_list/")
    @Retry(3)
    @NotNull
    Single<EnvelopeBarrageListResponse> getEnvelopeBarrageList(@Body @NotNull EnvelopeBarrageListRequest envelopeBarrageListRequest);

    @POST("/classroom/envelope/v1/config/")
    @Retry(3)
    @NotNull
    Single<EnvelopeGetConfigResponse> getEnvelopeConfig(@Body @NotNull EnvelopeGetConfigRequest envelopeGetConfigRequest);

    @POST("/classroom/envelope/v1/user_record/")
    @Retry(3)
    @NotNull
    Single<EnvelopeUserRecordResponse> getEnvelopeUserRecord(@Body @NotNull EnvelopeUserRecordRequest envelopeUserRecordRequest);

    @POST("/classroom/envelope/v1/receive/")
    @NotNull
    Single<EnvelopeReceiveResponse> receiveEnvelope(@Body @NotNull EnvelopeReceiveRequest envelopeReceiveRequest);

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        @NotNull
        public final IEnvelopeApi getEnvelopeApi() {
            // The result is not cached here, so each call asks the network client again.
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IEnvelopeApi.class);
        }
    }
}
