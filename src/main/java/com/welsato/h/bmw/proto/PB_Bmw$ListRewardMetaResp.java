/*
 * Response for a reward meta listing, holding the base status, the reward metas found and search
 * info.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ListRewardMetaResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Repeated field id 1, held as a List of Model_Bmw$RewardMeta.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$RewardMeta> rewardMetaList;
    /**
     * Field id 2 holds one search info object for the whole list.
     */
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
}
