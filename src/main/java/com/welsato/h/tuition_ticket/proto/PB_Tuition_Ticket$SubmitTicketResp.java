/*
 * Serializable response holder that returns a ticket snapshot model at tag 1 alongside the shared
 * base response at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TicketSnapshot;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SubmitTicketResp implements Serializable {
    /**
     * Object field, so it is null unless the caller or the deserializer fills it; check it before
     * reading its contents.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Ticket$TicketSnapshot ticket;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    public static final long serialVersionUID = 0L;
}
