/*
 * Request message carrying one Model_Bmw$InventoryOp under tag 1 and the shared PB_Base$BaseReq
 * under tag 255; @SerializedName makes Gson map that header to the JSON key "BaseReq".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$AdjustRewardEntityInventoryReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$InventoryOp inventoryOp;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$AdjustRewardEntityInventoryReq() {
    }
}
