/*
 * Declares the follow service's HTTP calls, each posting a request body to a path under
 * /classroom/courseware/follow/v1/ and returning an RxJava Single of the typed response. Stream
 * setup and pushing sit beside record queries, the follow list and submission, and nothing in
 * these declarations enforces an order between them. Four of the six calls carry a @Retry value
 * for the network layer's retry adapter; the two record queries carry none.
 */
package com.edu.classroom.follow.repo.fetcher;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.follow.FollowInitStreamRequest;
import edu.drariza.follow.FollowInitStreamResponse;
import edu.drariza.follow.FollowPushStreamRequest;
import edu.drariza.follow.FollowPushStreamResponse;
import edu.drariza.follow.FollowSubmitRequest;
import edu.drariza.follow.FollowSubmitResponse;
import edu.drariza.follow.FollowUserRecordRequest;
import edu.drariza.follow.FollowUserRecordResponse;
import edu.drariza.follow.GetFullFollowRecordRequest;
import edu.drariza.follow.GetFullFollowRecordResponse;
import edu.drariza.follow.GetRoomFollowListRequest;
import edu.drariza.follow.GetRoomFollowListResponse;

import io.reactivex.Single;

import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;

public interface AudioFollowApi {
    @NotNull
    @POST("/classroom/courseware/follow/v1/full_follow_record/")
    Single<GetFullFollowRecordResponse> queryFullFollowRecord(@Body @NotNull GetFullFollowRecordRequest request);

    @Retry(2)
    @NotNull
    @POST("/classroom/courseware/follow/v1/init_stream/")
    Single<FollowInitStreamResponse> initPushStream(@Body @NotNull FollowInitStreamRequest request);

    /**
     * Retry value 1 here, lower than the 2 given to init_stream, follow_list and submit.
     */
    @Retry(1)
    @JvmSuppressWildcards
    @NotNull
    @POST("/classroom/courseware/follow/v1/push_stream/")
    Single<FollowPushStreamResponse> pushStream(@Body @NotNull FollowPushStreamRequest request);

    @NotNull
    @POST("/classroom/courseware/follow/v1/user_record/")
    Single<FollowUserRecordResponse> queryLastFollowRecord(@Body @NotNull FollowUserRecordRequest request);

    @Retry(2)
    @NotNull
    @POST("/classroom/courseware/follow/v1/follow_list/")
    Single<GetRoomFollowListResponse> getFollowList(@Body @NotNull GetRoomFollowListRequest request);

    @Retry(2)
    @NotNull
    @POST("/classroom/courseware/follow/v1/submit/")
    Single<FollowSubmitResponse> getFollowSubmitResult(@Body @NotNull FollowSubmitRequest followSubmitRequest);
}
