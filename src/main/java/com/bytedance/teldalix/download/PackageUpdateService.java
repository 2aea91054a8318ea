/*
 * Declares a Retrofit-style POST call whose URL is supplied per call, sending an h_2 body with
 * extra info and returning a g_2 result.
 */
package com.bytedance.teldalix.download;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;

import com.sdk.rest.Call;

import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public interface PackageUpdateService {
    @POST
    Call<g_2> updatePackage(@Url String url, @Body h_2 body, @ExtraInfo Object extraInfo);
}
