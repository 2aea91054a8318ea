/*
 * Response to the single-item correction request that holds only the base response header and
 * carries no per-item result of its own.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$CorrectAIPracticeChapterItemResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Gson uses the JSON key BaseResp, and the RPC tag is 255.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
