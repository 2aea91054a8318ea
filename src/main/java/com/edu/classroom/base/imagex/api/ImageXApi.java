/*
 * Retrofit-style interface with one POST call: it sends an upload-token request as the JSON body
 * and returns the response as an RxJava Single that emits once.
 */
package com.edu.classroom.base.imagex.api;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.POST;

import edu.drariza.common.GetImageXUploadTokenRequest;
import edu.drariza.common.GetImageXUploadTokenResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface ImageXApi {
    @POST("/classroom/base/auth/v1/get_imageX_upload_token/")
    @NotNull
    Single<GetImageXUploadTokenResponse> getImageToken(@Body @NotNull GetImageXUploadTokenRequest getImageXUploadTokenRequest);
}
