/*
 * Declares Retrofit-style streamed HTTP calls where the full URL and header list are supplied per
 * call. With @Streaming, the response body is read as a stream rather than buffered.
 */
package com.bytedance.mobsec.matrix.utils.http;

import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;

import java.util.List;

import app.sdk.network.ApiCall;
import app.sdk.network.client.Header2;
import app.sdk.network.body.ResponseBody;
import app.sdk.network.body.SourceBody;

public interface StreamApi {
    @Streaming
    @POST
    ApiCall<ResponseBody> postStreaming(@Url String url, @HeaderList List<Header2> headers, @Body SourceBody body);

    /**
     * The GET variant sends no body, only the URL and headers.
     */
    @Streaming
    @GET
    ApiCall<ResponseBody> getStreaming(@Url String url, @HeaderList List<Header2> headerList);
}
