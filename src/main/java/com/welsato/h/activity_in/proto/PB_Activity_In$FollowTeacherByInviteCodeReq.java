/*
 * Request that follows a teacher by invite code, holding one string field and the BaseReq
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$FollowTeacherByInviteCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 被邀请人输入的邀请码
     */
    @RpcFieldTag(
            id = 1
    )
    public String inviteCode;
    /**
     * Tag 255 envelope that Gson maps to the key BaseReq; inviteCode has no such override.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$FollowTeacherByInviteCodeReq() {
    }

}
