/*
 * Response bean for a manual solve submission; only the base response header, at tag 255, comes
 * back.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_ManualSolve$SubmitManualSolveResp implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
