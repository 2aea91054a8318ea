/*
 * Declares the feedback service's HTTP calls as Retrofit-style interface methods. Each one posts
 * its request object as the body to a fixed path and returns an RxJava Single that emits the typed
 * response. Submission has separate v1 and v2 paths, each with its own request and response types,
 * and the problem-type list is fetched through a third path.
 */
package com.edu.classroom.feedback.apiservice;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.feedback.GetProblemTypeListRequest;
import edu.drariza.feedback.GetProblemTypeListResponse;
import edu.drariza.feedback.SubmitFeedbackRequest;
import edu.drariza.feedback.SubmitFeedbackRequestV2;
import edu.drariza.feedback.SubmitFeedbackResponse;
import edu.drariza.feedback.SubmitFeedbackResponseV2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface FeedbackApi {
    @NotNull
    @POST("/classroom/tools/feedback/v1/submit_feedback/")
    Single<SubmitFeedbackResponse> submitProblem(@Body @NotNull SubmitFeedbackRequest submitFeedbackRequest);

    @NotNull
    @POST("/classroom/tools/feedback/v2/submit_feedback/")
    Single<SubmitFeedbackResponseV2> submitProblemV2(@Body @NotNull SubmitFeedbackRequestV2 submitFeedbackRequest);

    @NotNull
    @POST("/classroom/tools/feedback/v1/problem_type_list/")
    Single<GetProblemTypeListResponse> getProblemListAsync(@Body @NotNull GetProblemTypeListRequest getProblemTypeListRequest);
}
