/*
 * Response pairing the base envelope under tag 255 with one ticket snapshot object under tag 1,
 * serialized through the RPC field tags and Gson names.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TicketSnapshot;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$ReassignTicketResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This object reference is null on a fresh instance until a decoder or caller assigns it.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Ticket$TicketSnapshot ticket;

    public static final long serialVersionUID = 0;
}
