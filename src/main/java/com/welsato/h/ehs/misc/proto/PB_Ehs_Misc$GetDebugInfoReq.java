/*
 * Request with no fields of its own, only a BaseReq at tag 255 under JSON key "BaseReq". It has
 * the same shape as CommonReq but is a separate type, so the two are not interchangeable.
 */
package com.welsato.h.ehs.misc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Misc$GetDebugInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;



    public PB_Ehs_Misc$GetDebugInfoReq() {
    }
}
