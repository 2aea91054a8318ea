/*
 * Response message returning one ticket detail model at tag 1 and the shared base response at tag
 * 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketDetail;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetLatestTicketByReferIdResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null when never assigned, so check it before reading its fields.
     */
    @RpcFieldTag(id = 1)
    public Model_Tuition_Ticket$TuitionTicketDetail ticketInfo;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
