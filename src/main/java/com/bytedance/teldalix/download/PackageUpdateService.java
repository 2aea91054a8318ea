package com.bytedance.teldalix.download;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;

import k.i.u0.b;
import k.i.u0.d0.g_2;

import s.c0;

/**
 * Retrofit service whose POST target comes from the url argument instead of the annotation.
 */
public interface PackageUpdateService {
    @POST
    b<g_2> updatePackage(@Url String url, @Body c0 body, @ExtraInfo Object extraInfo);
}
