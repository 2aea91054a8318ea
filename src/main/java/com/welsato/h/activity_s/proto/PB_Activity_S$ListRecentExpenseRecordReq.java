/*
 * Request body for recent expense records, filtering by an integer expense type under tag 1
 * alongside the base request.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$ListRecentExpenseRecordReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Plain int with no enum type attached, so an unset value is sent as 0.
     */
    @RpcFieldTag(
        id = 1
    )
    public int expenseType;

}
