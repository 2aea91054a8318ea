/*
 * Response message returning a ticketId string under tag 1 alongside the PB_Base$BaseResp header
 * under tag 255, which Gson names "BaseResp" in JSON.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$AdjustRewardInventoryReviewResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Reference field, null until the decoder or a caller sets it.
     */
    @RpcFieldTag(
            id = 1
    )
    public String ticketId;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$AdjustRewardInventoryReviewResp() {
    }
}
