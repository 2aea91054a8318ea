/*
 * Serializable request holder carrying three long ids, a flag, a text body and the shared base
 * request. The caller fills the public fields directly before the request is sent.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TicketSendLarkMessageReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long ticketId;
    @RpcFieldTag(id = 2)
    public long studentId;
    @RpcFieldTag(id = 3)
    public long consultantId;
    /**
     * Primitive boolean, so an unset flag reads as false.
     */
    @RpcFieldTag(id = 4)
    public boolean needUrgent;
    @RpcFieldTag(id = 5)
    public String content;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
