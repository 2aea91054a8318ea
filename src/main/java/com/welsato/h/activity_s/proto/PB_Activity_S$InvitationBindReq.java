/*
 * Request that binds the caller to an invitation by share id; the JSON keys here are capitalized,
 * "ShareId" and "BaseReq".
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$InvitationBindReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Gson reads and writes this field under "ShareId", not shareId, so JSON producers must use
     * that spelling.
     */
    @SerializedName("ShareId")
    @RpcFieldTag(id = 1)
    public String shareId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
