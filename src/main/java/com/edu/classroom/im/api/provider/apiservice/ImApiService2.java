/*
 * Declares chat HTTP calls that post request bodies under /classroom/chat/v1/: sending a message,
 * and reading the chat wall list, quick words and a user's ban status. The read calls return an
 * RxJava Single.
 */
package com.edu.classroom.im.api.provider.apiservice;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.chat.GetQuickWordListRequest;
import edu.drariza.chat.GetQuickWordListResponse;
import edu.drariza.chat.GetUserBanStatusRequest;
import edu.drariza.chat.GetUserBanStatusResponse;
import edu.drariza.chat.GetWallChatListRequest;
import edu.drariza.chat.GetWallChatListResponse;
import edu.drariza.chat.PostMessageRequest;
import edu.drariza.chat.PostMessageResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ImApiService2 {
    /**
     * Unlike the other calls here, sending returns an Observable instead of a Single, so callers
     * subscribe to a stream type.
     */
    @POST("/classroom/chat/v1/post_message/")
    @NotNull
    Observable<PostMessageResponse> sendMessage(@Body @NotNull PostMessageRequest request);

    @POST("/classroom/chat/v1/get_wall_chat_list/")
    @NotNull
    Single<GetWallChatListResponse> getChatWallList(@Body @NotNull GetWallChatListRequest request);

    @POST("/classroom/chat/v1/get_quick_word_list/")
    @NotNull
    Single<GetQuickWordListResponse> getQuickWordList(@Body @NotNull GetQuickWordListRequest request);

    @POST("/classroom/chat/v1/get_user_ban_status/")
    @NotNull
    Single<GetUserBanStatusResponse> getUserBanStatus(@Body @NotNull GetUserBanStatusRequest request);
}
