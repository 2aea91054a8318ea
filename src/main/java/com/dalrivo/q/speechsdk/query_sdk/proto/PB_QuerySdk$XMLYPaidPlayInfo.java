/*
 * Play details for one track as a flat set of ids, timing values and strings under tags 1 to 17.
 * Fields without @SerializedName, such as title, domain and seed, take their JSON key from Gson's
 * naming policy.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYPaidPlayInfo implements Serializable {
    public static final long serialVersionUID = 0;

    /**
     * Here track_id has tag 1 and uid tag 2, the same as in XMLYFreePlayInfo, where uid is
     * declared first.
     */
    @SerializedName("track_id")
    @RpcFieldTag(id = 1)
    public long trackId;
    @RpcFieldTag(id = 2)
    public long uid;

    @SerializedName("album_id")
    @RpcFieldTag(id = 3)
    public long albumId;

    @RpcFieldTag(id = 4)
    public String title;

    @RpcFieldTag(id = 5)
    public String domain;
    @RpcFieldTag(id = 6)
    public int duration;
    @RpcFieldTag(id = 7)
    @SerializedName("total_length")
    public int totalLength;
    @RpcFieldTag(id = 8)
    @SerializedName("sample_duration")
    public int sampleDuration;

    @SerializedName("sample_length")
    @RpcFieldTag(id = 9)
    public int sampleLength;

    @SerializedName("api_version")
    @RpcFieldTag(id = 10)
    public String apiVersion;

    /**
     * Uses the same is_authorized key as XMLYFreePlayInfo, but at tag 11 rather than 9, so the two
     * classes' tags do not line up field by field.
     */
    @SerializedName("is_authorized")
    @RpcFieldTag(id = 11)
    public boolean isAuthorized;
    @SerializedName("buy_key")
    @RpcFieldTag(id = 12)
    public String buyKey;

    @RpcFieldTag(id = 13)
    public int seed;

    @RpcFieldTag(id = 14)
    public String k1;

    @RpcFieldTag(id = 15)
    public String k2;

    @SerializedName("file_id")
    @RpcFieldTag(id = 16)
    public String fileId;

    @RpcFieldTag(id = 17)
    public String ep;
}
