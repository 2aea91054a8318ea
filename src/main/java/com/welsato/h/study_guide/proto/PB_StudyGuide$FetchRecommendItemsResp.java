/*
 * Reply to the recommendation request, returning the result as a single string beside the shared
 * base response.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$FetchRecommendItemsResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This stays null when the reply omits it, so check it before use.
     */
    @RpcFieldTag(
            id = 1
    )
    public String recommendResult;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$FetchRecommendItemsResp() {
    }
}
