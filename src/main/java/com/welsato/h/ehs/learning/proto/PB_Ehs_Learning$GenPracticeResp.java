/*
 * Response holding the base header and one PB_Ehs_Learning$Practice, and the AI point response
 * carries the same type under the same tag.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GenPracticeResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public PB_Ehs_Learning$Practice practice;
}
