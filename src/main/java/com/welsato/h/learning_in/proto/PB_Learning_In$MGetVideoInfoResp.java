/*
 * Returns chapter video info in a map keyed by Long, plus the base response.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Learning_In$MGetVideoInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Keys are boxed Long, so get(7) with an int boxes to Integer and misses. Use get(7L) or a
     * Long taken from the request's itemIds.
     */
    @RpcFieldTag(id = 1)
    public Map<Long, PB_Learning_In$ChapterVideoInfo> chapterVideos;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
