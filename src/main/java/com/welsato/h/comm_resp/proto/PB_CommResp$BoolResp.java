/*
 * Response pairing one boolean result with a BaseResp at tag 255. A fresh instance has result
 * false and baseResp null, so false alone does not show whether the field was sent.
 */
package com.welsato.h.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_CommResp$BoolResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean result;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_CommResp$BoolResp() {
    }
}
