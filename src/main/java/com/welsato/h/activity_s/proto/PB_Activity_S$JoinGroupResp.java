/*
 * Response to the join-group request, carrying the base response, an integer result and a
 * timestamp field.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$JoinGroupResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
        id = 2
    )
    public long currentTurnTs;
    /**
     * Tagged 1 though declared last, because the wire tag, not source order, identifies each
     * field.
     */
    @RpcFieldTag(
        id = 1
    )
    public int result;

}
