/*
 * Declares three ballot endpoints: fetching a ballot's detail, submitting a ballot and fetching
 * one user's ballot detail. Each posts a request object as the body and returns a Single. Every
 * method carries Retry(3), a higher count than the Retry(2) used by the other annotated APIs here.
 */
package com.edu.classroom.tools.ballot;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.ballot.GetBallotDetailRequest;
import edu.drariza.ballot.GetBallotDetailResponse;
import edu.drariza.ballot.GetUserBallotDetailRequest;
import edu.drariza.ballot.GetUserBallotDetailResponse;
import edu.drariza.ballot.SubmitBallotRequest;
import edu.drariza.ballot.SubmitBallotResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface BallotApi {
    @Retry(3)
    @POST("/classroom/tools/ballot/v1/ballot_detail")
    @NotNull
    Single<GetBallotDetailResponse> getBallotDetail(
            @Body @NotNull GetBallotDetailRequest getBallotDetailRequest);

    /**
     * This call submits a choice rather than reading one, yet it carries the same Retry(3) marking
     * as the two detail queries.
     */
    @Retry(3)
    @POST("/classroom/tools/ballot/v1/submit_ballot")
    @NotNull
    Single<SubmitBallotResponse> submitBallot(@Body @NotNull SubmitBallotRequest request);

    @Retry(3)
    @POST("/classroom/tools/ballot/v1/user_ballot_detail")
    @NotNull
    Single<GetUserBallotDetailResponse> getUserBallotDetail(@Body @NotNull GetUserBallotDetailRequest getUserBallotDetailRequest);
}
