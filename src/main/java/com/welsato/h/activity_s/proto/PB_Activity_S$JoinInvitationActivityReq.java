/*
 * Request body for joining an invitation activity, naming a red packet by its long id under tag 1
 * beside the base request.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 加入邀请活动
 */
@RpcKeep
public final class PB_Activity_S$JoinInvitationActivityReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Left unset it stays 0, the long default.
     */
    @RpcFieldTag(
        id = 1
    )
    public long redPacketID;

}
