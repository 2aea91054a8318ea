/*
 * Reply to the resource material rollback call; it holds only the shared base response under JSON
 * key "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$RollbackResourceMaterialResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
