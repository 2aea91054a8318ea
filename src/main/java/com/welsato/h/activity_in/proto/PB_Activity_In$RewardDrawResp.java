/*
 * Response to a reward draw, returning a reward box and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardBox;

import java.io.Serializable;

/**
 * The payload starts at tag 2 and no field uses tag 1; CorrectQuizActivityResp carries the same
 * RewardBox model.
 */
@RpcKeep
public final class PB_Activity_In$RewardDrawResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 抽奖获得的奖励
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$RewardBox rewardBox;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$RewardDrawResp() {
    }

}
