/*
 * Request carrying a user's invitation code string and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$CopyInvitationCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 用户的邀请码
     */
    @RpcFieldTag(
            id = 1
    )
    public String invitationCode;
    /**
     * Declared after the payload here, while some sibling requests declare it first; only tag 255
     * fixes its identity, and Gson uses the key BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$CopyInvitationCodeReq() {
    }

}
