/*
 * Response with an int level, an SSUserUGCData block of counters and the shared base response.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$GetSSUserLevelInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int level;

    /**
     * This is an object field, so it stays null when the sender omits it, and readers must check
     * it before dereferencing.
     */
    @RpcFieldTag(id = 2)
    public PB_SSUGC$SSUserUGCData ugcData;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
