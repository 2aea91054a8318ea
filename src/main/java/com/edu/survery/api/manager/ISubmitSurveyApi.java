/*
 * Declares the POST call that submits a survey request as an RxJava Single, tagged with Retry(2).
 * Its Holder offers only a singleton instance, with no method that builds the interface.
 */
package com.edu.survery.api.manager;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.survey.SubmitSurveyRequest;
import edu.drariza.survey.SubmitSurveyResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ISubmitSurveyApi {

    public final static class Holder {
        public static final Holder INSTANCE = new Holder();
    }

    @POST("/classroom/courseware/survey/v1/submit_survey")
    @Retry(2)
    @NotNull
    Single<SubmitSurveyResponse> submitSurvey(@Body @NotNull SubmitSurveyRequest request, @ExtraInfo @NotNull Object retryPolicy);
}
