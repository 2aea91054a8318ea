/*
 * Declares one chat call that posts a GetChatHistoryRequest to the history path and returns an
 * RxJava Single of the response.
 */
package com.edu.classroom.im.provider;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.chat.GetChatHistoryRequest;
import edu.drariza.chat.GetChatHistoryResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ImPrivateApiService {
    @POST("/classroom/chat/v1/get_chat_history/")
    @NotNull
    Single<GetChatHistoryResponse> getChatHistory(@Body @NotNull GetChatHistoryRequest request);
}
