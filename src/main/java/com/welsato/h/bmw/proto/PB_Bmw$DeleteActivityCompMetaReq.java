/*
 * Request message holding one metaKey string at tag 1, alongside the PB_Base$BaseReq header at tag
 * 255, which Gson serializes as "BaseReq" because of @SerializedName.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$DeleteActivityCompMetaReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String metaKey;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$DeleteActivityCompMetaReq() {
    }
}
