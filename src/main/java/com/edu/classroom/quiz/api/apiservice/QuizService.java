/*
 * Declares seven Retrofit POST endpoints, three for group interactive status and events on
 * courseware pages and four for quizzes: submitting a quiz or an option, and fetching full or
 * partial user quiz records. Each returns an RxJava Single that emits one response or one error,
 * and each carries @Retry(2) for the rxjava2 retry adapter. The interface holds no state and
 * orders no calls itself.
 */
package com.edu.classroom.quiz.api.apiservice;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.page.GetGroupInteractiveStatusRequest;
import edu.drariza.page.GetGroupInteractiveStatusResponse;
import edu.drariza.page.SubmitGroupInteractiveEventRequest;
import edu.drariza.page.SubmitGroupInteractiveEventResponse;
import edu.drariza.page.UpdateGroupInteractiveStatusRequest;
import edu.drariza.page.UpdateGroupInteractiveStatusResponse;
import edu.drariza.quiz.GetUserFullQuizRecordRequest;
import edu.drariza.quiz.GetUserFullQuizRecordResponse;
import edu.drariza.quiz.GetUserQuizRecordRequest;
import edu.drariza.quiz.GetUserQuizRecordResponse;
import edu.drariza.quiz.SubmitOptionRequest;
import edu.drariza.quiz.SubmitOptionResponse;
import edu.drariza.quiz.SubmitQuizRequest;
import edu.drariza.quiz.SubmitQuizResponse;

import io.reactivex.Single;

public interface QuizService {
    /**
     * The three group-interactive calls share the courseware page v1 path prefix, while the four
     * quiz calls below all sit under quiz v1.
     */
    @POST("/classroom/courseware/page/v1/get_group_interactive_status/")
    @Retry(2)
    Single<GetGroupInteractiveStatusResponse> getGroupInteractiveStatus(@Body GetGroupInteractiveStatusRequest request);

    @POST("/classroom/courseware/page/v1/submit_group_interactive_event/")
    @Retry(2)
    Single<SubmitGroupInteractiveEventResponse> submitGroupInteractiveEvent(@Body SubmitGroupInteractiveEventRequest request);

    @POST("/classroom/courseware/page/v1/update_group_interactive_status/")
    @Retry(2)
    Single<UpdateGroupInteractiveStatusResponse> updateGroupInteractiveStatus(@Body UpdateGroupInteractiveStatusRequest request);

    @POST("/classroom/courseware/quiz/v1/submit_quiz/")
    @Retry(2)
    Single<SubmitQuizResponse> submitQuiz(@Body SubmitQuizRequest request);

    /**
     * Every endpoint here has its own request and response message class, so each body must be
     * built with the type its method names.
     */
    @POST("/classroom/courseware/quiz/v1/submit_option/")
    @Retry(2)
    Single<SubmitOptionResponse> submitQuizOption(@Body SubmitOptionRequest request);

    @POST("/classroom/courseware/quiz/v1/user_full_quiz_record/")
    @Retry(2)
    Single<GetUserFullQuizRecordResponse> getFullQuizRecord(@Body GetUserFullQuizRecordRequest request);

    @POST("/classroom/courseware/quiz/v1/user_quiz_record/")
    @Retry(2)
    Single<GetUserQuizRecordResponse> getQuizRecord(@Body GetUserQuizRecordRequest request);
}
