/*
 * Request for a reward draw in an activity that gives the activity code and an int stage and sends
 * the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$RewardDrawReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 活动ID
     */
    @RpcFieldTag(
            id = 1
    )
    public int activityCode;
    /**
     * 达标阶段
     */
    @RpcFieldTag(
            id = 2
    )
    public int stage;
    /**
     * stage reads as 0 when unset and has the same int type as the stage that GetJoinStageResp
     * returns.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$RewardDrawReq() {
    }

}
