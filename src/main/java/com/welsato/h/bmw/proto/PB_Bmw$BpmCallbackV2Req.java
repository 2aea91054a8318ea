/*
 * Request message whose single field is the PB_Base$BaseReq header, tagged 255 for the RPC encoder
 * and renamed to "BaseReq" for Gson JSON.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$BpmCallbackV2Req implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$BpmCallbackV2Req() {
    }
}
