/*
 * Response message carrying one page of supervise tickets, a separate total count and the shared
 * base response under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_supervise_ticket.proto.Model_Tuition_Supervise_Ticket$SuperviseTicket;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListActiveSuperviseTicketResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Supervise_Ticket$SuperviseTicket> tickets;
    /**
     * total is sent apart from the list, so its value need not equal tickets.size().
     */
    @RpcFieldTag(
            id = 2
    )
    public long total;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    /**
     * The public no-argument constructor lets reflective serialisers such as Gson create an empty
     * instance before filling its fields.
     */
    public PB_Tuition_Ticket$ListActiveSuperviseTicketResp() {
    }
}
