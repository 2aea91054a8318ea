/*
 * Declares four HTTP calls that each take their complete target URL through @Url, so one interface
 * serves any endpoint. Each call also takes a length limit, a header list and a common-parameter
 * flag, which go to the client library with every request. The GET and the form POST return the
 * body as a String, and the two body POSTs send the same h_2 argument.
 */
package com.fenrozo.commonbusiness.context.network;

import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.sdk.rest.Call;
import com.sdk.rest.client.Header2;

import java.util.List;
import java.util.Map;

import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public interface ICommonApi {
    @GET
    Call<String> get(@MaxLength int maxLength,
            @Url String url,
            @HeaderList List<Header2> list,
            @AddCommonParam boolean addCommonParam
    );

    @POST
    Call<String> postData(@MaxLength int maxLength,
            @Url String url,
            @Body h_2 body,
            @HeaderList List<Header2> list,
            @AddCommonParam boolean addCommonParam
    );

    /**
     * Takes exactly the parameters of postData; only the result type differs, g_2 instead of
     * String.
     */
    @POST
    Call<g_2> postDataStream(@MaxLength int maxLength,
            @Url String url,
            @Body h_2 body,
            @HeaderList List<Header2> list,
            @AddCommonParam boolean addCommonParam
    );

    @FormUrlEncoded
    @POST
    Call<String> postForm(@MaxLength int maxLength,
            @Url String url,
            @FieldMap(encode = true) Map<String, String> field,
            @HeaderList List<Header2> list,
            @AddCommonParam boolean addCommonParam
    );
}
