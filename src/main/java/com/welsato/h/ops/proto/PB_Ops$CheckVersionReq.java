/*
 * Request holder with only the shared base request under tag 255, named "BaseReq" in Gson JSON; it
 * carries no other fields.
 */
package com.welsato.h.ops.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ops$CheckVersionReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public static final long serialVersionUID = 0;
}
