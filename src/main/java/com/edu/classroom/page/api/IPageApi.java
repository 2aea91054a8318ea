/*
 * Declares one Retrofit POST endpoint for a courseware board's sequence id; the Single emits one
 * response or one error, and this endpoint carries no @Retry.
 */
package com.edu.classroom.page.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.page.GetSeqIdRequest;
import edu.drariza.page.GetSeqIdResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IPageApi {
    /*
     * 完整链接：/classroom/courseware/board/v1/get_seq_id/
     * 版本：1
     * */
    @POST("/classroom/courseware/board/v1/get_seq_id/")
    @NotNull
    Single<GetSeqIdResponse> getSequenceId(@Body @NotNull GetSeqIdRequest getSeqIdRequest);
}
