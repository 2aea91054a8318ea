/*
 * Declares a Retrofit call that posts a non-null AnswerBuzzerRequest as the body to the buzzer
 * answer endpoint and emits one AnswerBuzzerResponse through an RxJava Single.
 */
package com.edu.classroom.buzzer.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.buzzer.AnswerBuzzerRequest;
import edu.drariza.buzzer.AnswerBuzzerResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BuzzerApi {
    @POST("/classroom/tools/buzzer/v1/answer_buzzer/")
    @Retry(1)
    @NotNull
    Single<AnswerBuzzerResponse> submitBuzzer(@Body @NotNull AnswerBuzzerRequest answerBuzzerRequest);
}
