/*
 * Maps the mark service's add, list, image-upload and delete calls to POST endpoints. Each call
 * serializes its request object as the body and returns a typed response through a single-value
 * RxJava Single. None of these methods carries a Retry annotation, unlike most of the classroom
 * APIs here.
 */
package com.edu.classroom.tools.api.provider.apiservice;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.mark.AddMarkRequest;
import edu.drariza.mark.AddMarkResponse;
import edu.drariza.mark.DeleteMarkRequest;
import edu.drariza.mark.DeleteMarkResponse;
import edu.drariza.mark.MarkListRequest;
import edu.drariza.mark.MarkListResponse;
import edu.drariza.mark.UploadMarkImgRequest;
import edu.drariza.mark.UploadMarkImgResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface IMarkApi {

    /**
     * This field is not a compile-time constant, so reading it initializes MarkApiHolder, and it
     * evaluates to true once INSTANCE is set.
     */
    boolean begin = MarkApiHolder.INSTANCE != null;

    @NotNull
    @POST("/classroom/mark/v1/add_mark/")
    Single<AddMarkResponse> addMark(@Body @NotNull AddMarkRequest addMarkRequest);

    @NotNull
    @POST("/classroom/mark/v1/mark_list/")
    Single<MarkListResponse> fetchMarkList(@Body @NotNull MarkListRequest markListRequest);

    /**
     * The image upload goes through the same body-serialized POST style as the other mark calls,
     * with its own request and response types.
     */
    @NotNull
    @POST("/classroom/mark/v1/upload_mark_img/")
    Single<UploadMarkImgResponse> uploadMarkImg(@Body @NotNull UploadMarkImgRequest uploadMarkImgRequest);

    @NotNull
    @POST("/classroom/mark/v1/delete_mark/")
    Single<DeleteMarkResponse> deleteMark(@Body @NotNull DeleteMarkRequest deleteMarkRequest);

    final class MarkApiHolder {
        public static final MarkApiHolder INSTANCE = new MarkApiHolder();
    }

}
