/*
 * Response that describes an invitation activity from both sides, with reward items for inviter
 * and invitee at tags 1 and 2, activity info for each side at tags 3 and 4, and the BaseResp
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ActivityInfo;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$RewardItem;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetInvitationActivityInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 邀请人能获得的奖励信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$RewardItem rewardForInvitor;
    /**
     * 被邀请人能拿到的奖励信息
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$RewardItem rewardForInvitee;
    /**
     * 邀请人获得奖励活动的基本信息
     */
    @RpcFieldTag(
            id = 3
    )
    public Model_Activity_In$ActivityInfo incentiveForInvitor;

    /**
     * The invitee counterpart of incentiveForInvitor, using the same ActivityInfo model; it stays
     * null when the response leaves tag 4 out.
     */
    @RpcFieldTag(
            id = 4
    )
    public Model_Activity_In$ActivityInfo incentiveForInvitee;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetInvitationActivityInfoResp() {
    }

}
