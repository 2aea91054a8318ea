/*
 * Declares the Retrofit-style HTTP calls the transport issues: a form POST, a GET and a body POST.
 * Each one takes a full URL, query parameters, a header list and extra info on every call, and
 * returns a streamed ResponseBody.
 */
package com.bytedance.rpc.transport.ttnet;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;

import java.util.List;
import java.util.Map;

import app.lib.net.ApiCall;
import app.lib.net.mime.RequestBodyPart;
import app.lib.net.mime.ResponseBody;
import app.lib.net.client.Header;

public interface RetrofitApi {
    /**
     * Form fields are marked encode = true, while this method's query map keeps its default
     * encoding.
     */
    @Streaming
    @FormUrlEncoded
    @POST
    ApiCall<ResponseBody> form(@AddCommonParam boolean addCommonParams, @Url String path, @QueryMap Map<String, String> queryMap, @FieldMap(encode = true) Map<String, String> formMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    /**
     * Unlike the two POST methods, the GET marks its query map encode = true.
     */
    @Streaming
    @GET
    ApiCall<ResponseBody> get(@AddCommonParam boolean addCommonParams, @Url String path, @QueryMap(encode = true) Map<String, String> queryMap, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @Streaming
    @POST
    ApiCall<ResponseBody> post(@AddCommonParam boolean addCommonParams, @Url String path, @QueryMap Map<String, String> queryMap, @Body RequestBodyPart body, @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);
}
