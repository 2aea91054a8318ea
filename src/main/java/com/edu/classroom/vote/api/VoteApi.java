package com.edu.classroom.vote.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.vote.GetUserVoteRecordRequest;
import edu.drariza.vote.GetUserVoteRecordResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * The vote endpoint VoteRepository calls: the user's record for one vote of a room. The sources
 * name no path for it; this one follows the classroom tools' neighbours
 * (/classroom/tools/<tool>/v1/<action>/) with Retry(2) as most classroom APIs.
 */
public interface VoteApi {
    @Retry(2)
    @POST("/classroom/tools/vote/v1/user_vote_record/")
    @NotNull
    Single<GetUserVoteRecordResponse> getVoteRecord(@Body @NotNull GetUserVoteRecordRequest request);
}
