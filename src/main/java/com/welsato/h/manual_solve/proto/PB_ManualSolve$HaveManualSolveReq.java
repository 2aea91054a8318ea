/*
 * Request bean for the have manual solve check; it holds only the base request header, tagged 255.
 */
package com.welsato.h.manual_solve.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_ManualSolve$HaveManualSolveReq implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
