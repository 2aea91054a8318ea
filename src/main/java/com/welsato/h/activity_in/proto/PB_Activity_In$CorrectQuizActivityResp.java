/*
 * Response to a quiz submission, holding per-item correction results in a map keyed by long ids, a
 * reward box with a separate hasReward flag, and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardBox;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Activity_In$CorrectQuizActivityResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 提交的题目答案批改结果
     */
    @RpcFieldTag(
            id = 1
    )
    public Map<Long, Model_Practice$CorrectInfoPack> results;
    /**
     * An object reference, so it is null when not set; hasReward is a separate primitive flag, and
     * this class does not tie the two together.
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$RewardBox rewardBox;
    @RpcFieldTag(
            id = 3
    )
    public boolean hasReward;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$CorrectQuizActivityResp() {
    }

}
