/*
 * Pairs a track id with an int break_second. Both are primitives, so a missing key reads as 0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYUserAlbumPlayHistory implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("track_id")
    @RpcFieldTag(id = 1)
    public long trackId;

    @SerializedName("break_second")
    @RpcFieldTag(id = 2)
    public int breakSecond;
}
