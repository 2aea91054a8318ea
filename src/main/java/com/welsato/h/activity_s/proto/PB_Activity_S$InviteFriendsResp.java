/*
 * Response body for the invite-friends activity call, holding only the shared base response under
 * tag 255 and the JSON key BaseResp.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * 活动相关接口-邀请好友
 */
@RpcKeep
public
final class PB_Activity_S$InviteFriendsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
