/*
 * Declares endpoints for the classroom stimulate service. Each endpoint sends its arguments as
 * form-encoded fields and emits the response body as a plain String through an RxJava Observable,
 * leaving the parsing to the caller. The two rank queries take the same five fields and differ
 * only in path.
 */
package com.edu.classroom.stimulate;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface IStimulateRequestApi {

    /**
     * This field is not a compile-time constant, so reading it initializes StimulateApiHolder, and
     * it holds true once INSTANCE is assigned.
     */
    boolean begin = StimulateApiHolder.INSTANCE != null;

    @Retry(2)
    @POST("/classroom/stimulate/v1/get_user_stimulate_statistic/")
    @NotNull
    @FormUrlEncoded
    Observable<String> getRemoteAccountAsync(@Field("room_id") @NotNull String room_id);

    /**
     * The int arguments go into the form body as decimal text. Nothing on this side checks their
     * range, so a zero or negative offset or count reaches the server unchanged.
     */
    @Retry(2)
    @POST("/classroom/stimulate/v1/get_award_rank/")
    @NotNull
    @FormUrlEncoded
    Observable<String> getRemoteRankListAsync(
            @Field("room_id") @NotNull String room_id,
            @Field("currency") int currency,
            @Field("offset") int offset,
            @Field("count") int count,
            @Field("dimension") int dimension
    );

    /**
     * The by-time variant takes the same fields in the same order, so a call can move between the
     * two rank endpoints without changing its arguments.
     */
    @Retry(2)
    @POST("/classroom/stimulate/v1/get_award_rank_by_time/")
    @NotNull
    @FormUrlEncoded
    Observable<String> getRemoteRankListByTimeAsync(
            @Field("room_id") @NotNull String room_id,
            @Field("currency") int currency,
            @Field("offset") int offset,
            @Field("count") int count,
            @Field("dimension") int dimension
    );

    final class StimulateApiHolder {
        public static final StimulateApiHolder INSTANCE = new StimulateApiHolder();
    }

}
