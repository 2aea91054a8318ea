/*
 * Response counterpart of PB_Base$CommonReq: it holds one PB_Base$BaseResp under the key
 * "BaseResp" with id 255, the same key and id that PB_CommResp$BoolResp uses.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Base$CommonResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Base$CommonResp() {
    }
}
