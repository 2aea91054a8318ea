/*
 * Response for a reward entity listing, holding the base status, the entities found and search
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
public final class PB_Bmw$ListRewardEntityResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Its elements are of type Model_Bmw$RewardPack, not a type named for entities, under repeated
     * field id 1.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Bmw$RewardPack> rewardEntityList;
    /**
     * Field id 2 holds one search info object for the list.
     */
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
}
