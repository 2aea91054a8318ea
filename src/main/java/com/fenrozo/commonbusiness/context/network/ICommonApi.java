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

import java.util.List;
import java.util.Map;

import k.i.u0.b;
import k.i.u0.d0.g_2;
import k.i.u0.d0.h_2;

public interface ICommonApi {
    @GET
    b<String> get(@MaxLength int maxLength,
            @Url String url,
            @HeaderList List<k.i.u0.a0.b> list,
            @AddCommonParam boolean addCommonParam
    );

    @POST
    b<String> postData(@MaxLength int maxLength,
            @Url String url,
            @Body h_2 body,
            @HeaderList List<k.i.u0.a0.b> list,
            @AddCommonParam boolean addCommonParam
    );

    @POST
    b<g_2> postDataStream(@MaxLength int maxLength,
            @Url String url,
            @Body h_2 body,
            @HeaderList List<k.i.u0.a0.b> list,
            @AddCommonParam boolean addCommonParam
    );

    /**
     * Fields travel in the map instead of a body.
     */
    @FormUrlEncoded
    @POST
    b<String> postForm(@MaxLength int maxLength,
            @Url String url,
            @FieldMap(encode = true) Map<String, String> field,
            @HeaderList List<k.i.u0.a0.b> list,
            @AddCommonParam boolean addCommonParam
    );
}
