/*
 * Declares the POST call that fetches a full survey record as an RxJava Single. Holder.getApi asks
 * the classroom config's network client to build an implementation.
 */
package com.edu.survery.api.manager;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.survey.SurveyFullRecordRequest;
import edu.drariza.survey.SurveyFullRecordResponse;

import io.reactivex.Single;

import classroom.config.ClassroomConfig;

import org.jetbrains.annotations.NotNull;

public interface IFullSurveyRecordApi {

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        @NotNull
        public final IFullSurveyRecordApi getApi() {
            // Nothing is cached here: each call goes back to the network client's create method.
            return ClassroomConfig.Companion.getInstance().getNetworkClient().create(IFullSurveyRecordApi.class);
        }
    }
    @POST("/classroom/courseware/survey/v1/survey_full_record")
    @Retry(2)
    @NotNull
    Single<SurveyFullRecordResponse> getFullSurveyRecord(@Body @NotNull SurveyFullRecordRequest request, @ExtraInfo @NotNull Object retryPolicy);
}
