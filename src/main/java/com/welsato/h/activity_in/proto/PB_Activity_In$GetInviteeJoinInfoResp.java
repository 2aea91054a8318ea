/*
 * Response holding the invitee's join info model, an int activity status code and the BaseResp
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$UserJoinActivityInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetInviteeJoinInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 被邀请用户的参与活动信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$UserJoinActivityInfo joinInfo;
    /**
     * 活动的参与状态
     */
    @RpcFieldTag(
            id = 2
    )
    public int activityStatus;
    /**
     * activityStatus is a plain int with no enum here and reads as 0 when omitted, while joinInfo
     * reads as null.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetInviteeJoinInfoResp() {
    }

}
