/*
 * Response carrying the shared envelope under tag 255 and one ticket detail object under tag 1,
 * mapped through the RPC field tags and Gson names.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketDetail;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadTicketResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This is an object reference, so it stays null on a new instance until a decoder or caller
     * assigns it.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Ticket$TuitionTicketDetail ticket;

    public static final long serialVersionUID = 0;
}
