/*
 * Request message naming a ticket, an integer fail code and a flag for timeout auto-finish, with
 * the shared base request at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$FinishTicketReq implements Serializable {
    public static final long serialVersionUID = 0L;
    // 工单id
    @RpcFieldTag(id = 1)
    public long ticketId;

    /**
     * Left at 0 when not set, since the field is a primitive int.
     */
    @RpcFieldTag(id = 2)
    public int failCode;

    // 是否是超时自动结单
    @RpcFieldTag(id = 3)
    public boolean isTimeoutAutoFinish;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
