/*
 * Returns an activity's awards as a repeated list of PB_Activity_S$RewardEntity from the same
 * package, with the response header at tag 255. The list has no default and is null until set.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$GetAwardsConfigResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 活动奖励
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Activity_S$RewardEntity> awards;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
