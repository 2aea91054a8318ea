/*
 * One page of tracks: the total count, the current page number, the album id and the track list,
 * plus BaseResp at tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$XMLYTrackResp implements Serializable {
    public static final long serialVersionUID = 0;

    @SerializedName("total_count")
    @RpcFieldTag(id = 1)
    public int totalCount;
    @SerializedName("current_page")
    @RpcFieldTag(id = 2)
    public int currentPage;

    @SerializedName("album_id")
    @RpcFieldTag(id = 3)
    public long albumId;

    /**
     * Is REPEATED under tag 4. Gson leaves the list null rather than empty when tracks is missing,
     * and nothing here ties its size to total_count.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_QuerySdk$XMLYTrack> tracks;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
