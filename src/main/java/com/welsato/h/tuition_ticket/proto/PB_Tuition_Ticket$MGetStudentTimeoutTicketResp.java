/*
 * Response holding the envelope under tag 255, a list of timeout info items under tag 1 and a
 * 64-bit total under tag 2. The REPEATED label is what marks tag 1 as a list field.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TicketTimeoutInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$MGetStudentTimeoutTicketResp implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The list reference is null on a new instance, so iterating it without a null check fails
     * when it was never set.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$TicketTimeoutInfo> ticketInfoList;

    @RpcFieldTag(id = 2)
    public long total;

    public static final long serialVersionUID = 0;
}
