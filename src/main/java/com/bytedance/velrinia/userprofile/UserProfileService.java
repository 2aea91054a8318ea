/*
 * Retrofit-style service that POSTs a request body to a URL given on each call, with extra info
 * attached to the request.
 */
package com.bytedance.velrinia.userprofile;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;

import com.sdk.rest.Call;

import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public interface UserProfileService {
    @POST
    Call<g_2> updateUserProfile(@Url String url, @Body h_2 body, @ExtraInfo Object extraInfo);
}
