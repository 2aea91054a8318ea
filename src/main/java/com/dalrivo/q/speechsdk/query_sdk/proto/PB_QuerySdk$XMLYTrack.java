/*
 * One element of XMLYTrackResp's track list: ids, title, timing, play count, flags and two
 * timestamps under tags 1 to 13.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$XMLYTrack implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long id;
    @SerializedName("album_id")
    @RpcFieldTag(id = 2)
    public long albumId;

    @RpcFieldTag(id = 3)
    public long uid;

    @RpcFieldTag(id = 4)
    public String title;
    @RpcFieldTag(id = 5)
    public int duration;
    /**
     * Is a long, unlike the int duration fields, so counts above 2,147,483,647 fit.
     */
    @RpcFieldTag(id = 6)
    @SerializedName("play_count")
    public long playCount;
    @RpcFieldTag(id = 7)
    @SerializedName("sample_duration")
    public int sampleDuration;
    @RpcFieldTag(id = 8)
    @SerializedName("is_free")
    public boolean isFree;
    @SerializedName("is_paid")
    @RpcFieldTag(id = 9)
    public boolean isPaid;
    @RpcFieldTag(id = 10)
    @SerializedName("vip_type")
    public int vipType;

    @RpcFieldTag(id = 11)
    public int no;

    /**
     * created_at and updated_at are longs here, while XMLYFreePlayInfo carries created_at as a
     * String. Absent values read as 0.
     */
    @SerializedName("created_at")
    @RpcFieldTag(id = 12)
    public long createdAt;

    @SerializedName("updated_at")
    @RpcFieldTag(id = 13)
    public long updatedAt;
}
