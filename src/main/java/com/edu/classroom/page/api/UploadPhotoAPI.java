/*
 * Declares a Retrofit POST endpoint that uploads a page image, marked @Retry(2); it returns a
 * coroutine Deferred, so callers await the response rather than subscribing to it.
 */
package com.edu.classroom.page.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;
import com.edu.classroom.base.network.adapters.rxjava2.retry.Retry;

import edu.drariza.page.UploadImgRequest;
import edu.drariza.page.UploadImgResponse;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.Deferred;

public interface UploadPhotoAPI {
    @POST("/classroom/courseware/page/v1/upload_img/")
    @Retry(2)
    @NotNull
    Deferred<UploadImgResponse> uploadPhotoAsync(@Body @NotNull UploadImgRequest uploadImgRequest);
}
