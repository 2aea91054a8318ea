/*
 * Response that carries the scholarship balance as two longs, amount and frozenAmount, next to the
 * common base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetScholarshipBalanceResp implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Both amounts are plain longs with no unit stated here, and each holds 0 on a new instance.
     */
    @RpcFieldTag(id = 1)
    public long amount;
    @RpcFieldTag(id = 2)
    public long frozenAmount;

    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
