/*
 * Response to the deadline query, holding a long activity id, a flag for whether the activity has
 * ended, a flag for whether its reward draw has expired, and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$ActivityDeadlineResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A long here, while the request names the activity by an int activityCode.
     */
    @RpcFieldTag(
            id = 1
    )
    public long activityId;
    /**
     * 活动是否结束
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean isActivityEnd;
    /**
     * 活动奖励抽奖是否过期
     */
    @RpcFieldTag(
            id = 3
    )
    public boolean isRewardDrawExpired;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$ActivityDeadlineResp() {
    }

}
