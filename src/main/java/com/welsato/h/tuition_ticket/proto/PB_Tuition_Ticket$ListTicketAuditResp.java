/*
 * Response message returning ticket audits with a total count and the shared base response under
 * tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketAudit;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListTicketAuditResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * auditList holds ticket audits here but video audits in the supervise video audit response,
     * so the two response types are not interchangeable even though their tags match.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Ticket$TuitionTicketAudit> auditList;
    @RpcFieldTag(
            id = 2
    )
    public long total;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$ListTicketAuditResp() {
    }
}
