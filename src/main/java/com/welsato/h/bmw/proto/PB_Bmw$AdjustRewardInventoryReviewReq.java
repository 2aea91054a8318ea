/*
 * Request message combining a Model_Bmw$InventoryOp with a description, a mode code and reviewer
 * names, held both as one assignee string and as a repeated assignees list. Fields are matched on
 * the wire by tag id, not declaration order.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$AdjustRewardInventoryReviewReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 3
    )
    public String assignee;
    /**
     * Primitive int, so an unset mode reads as 0.
     */
    @RpcFieldTag(
            id = 5
    )
    public int mode;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$InventoryOp inventoryOp;
    @RpcFieldTag(
            id = 2
    )
    public String description;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> assignees;

    public PB_Bmw$AdjustRewardInventoryReviewReq() {
    }
}
