/*
 * Response with a single list of recommended homework entries; unlike the paged homework response
 * it has no cursor or hasMore field.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetRecommendedHomeworkResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 推荐列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$ChildrenHomework> homework;
    /**
     * Shared base response, field 255, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
