/*
 * Declares the HTTP calls for polling channel messages, each sent to a URL the caller supplies
 * rather than a fixed path. Both poll methods send form-encoded POSTs with a cursor, acknowledged
 * ids, a fetch time, an identity, the last round-trip time and an extension string. fetchGapData
 * sends a GET whose only query is the response content type. Every call returns the raw
 * ResponseBody in a Single, so decoding is up to the caller.
 */
package com.edu.classroom.channel.net;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Header;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.Url;

import io.reactivex.Single;

import java.util.Map;

import network.response.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PollApiService {
    /**
     * Java parameter names differ from the wire names: maxtime is sent as fetch_time and group as
     * identity.
     */
    @FormUrlEncoded
    @POST
    @NotNull
    Single<ResponseBody> pollEmergentMessages(
            @Url @NotNull String url,
            @Field("cursor") @Nullable String cursor,
            @Field("ack_ids") @Nullable String ack_ids,
            @Field("fetch_time") long maxtime,
            @Field("identity") @Nullable String group,
            @Field("last_rtt") long last_rtt,
            @Field("internal_ext") @Nullable String internal_ext,
            @Field("resp_content_type") @NotNull String resp_content_type);

    /**
     * Every entry of ext_params becomes an extra form field, and monitor goes out as an HTTP
     * header, not a form field.
     */
    @FormUrlEncoded
    @POST
    @NotNull
    Single<ResponseBody> pollGeneralMessages(
            @Url @NotNull String url,
            @Field("cursor") @Nullable String cursor,
            @Field("ack_ids") @Nullable String ack_ids,
            @Field("fetch_time") long max_time,
            @Field("identity") @Nullable String group,
            @Field("last_rtt") long last_rtt,
            @Field("internal_ext") @Nullable String internal_ext,
            @FieldMap @Nullable Map<String,String> ext_params,
            @Header("monitor") int monitor,
            @Field("resp_content_type") @NotNull String resp_content_type);

    @GET
    @NotNull
    Single<ResponseBody> fetchGapData(
            @Url @NotNull String url,
            @Query("resp_content_type") @NotNull String resp_content_type
    );

}
