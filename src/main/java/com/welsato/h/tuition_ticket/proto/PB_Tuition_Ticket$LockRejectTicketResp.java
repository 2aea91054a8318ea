/*
 * Response with no payload beyond the shared envelope under tag 255, so the envelope is the only
 * thing a caller can read from it.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LockRejectTicketResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public static final long serialVersionUID = 0;
}
