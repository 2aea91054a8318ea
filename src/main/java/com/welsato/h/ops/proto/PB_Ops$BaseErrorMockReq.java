/*
 * Request holder with one int errorCode at tag 1 plus the shared base request at tag 255;
 * errorCode has no @SerializedName, so Gson keys it errorCode.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$BaseErrorMockReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int errorCode;

    public static final long serialVersionUID = 0;
}
