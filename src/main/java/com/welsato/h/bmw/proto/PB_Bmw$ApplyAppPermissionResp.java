/*
 * Response message made of only the PB_Base$BaseResp header; its tag id 255 and JSON key
 * "BaseResp" must stay unchanged for peers to keep decoding it.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$ApplyAppPermissionResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$ApplyAppPermissionResp() {
    }
}
