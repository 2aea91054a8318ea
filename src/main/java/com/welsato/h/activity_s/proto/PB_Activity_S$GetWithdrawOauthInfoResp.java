/*
 * Response that returns the withdraw OAuth info as a single string, authInfoStr, together with the
 * common base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetWithdrawOauthInfoResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Null on a fresh instance.
     */
    @RpcFieldTag(id = 1)
    public String authInfoStr;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
