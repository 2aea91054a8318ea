/*
 * Request message holding nothing but the PB_Base$BaseReq header at tag 255, serialized by Gson
 * under the key "BaseReq" rather than the Java field name.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$BpmCallbackReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$BpmCallbackReq() {
    }
}
