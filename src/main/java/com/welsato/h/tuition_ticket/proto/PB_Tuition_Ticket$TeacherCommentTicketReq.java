/*
 * Serializable request holder that sends a comment model for one ticket id, a flag and the shared
 * base request. The flag is a primitive boolean, so leaving it unset means false.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TuitionTicketComment;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TeacherCommentTicketReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long ticketId;
    /**
     * Unlike the primitive fields around it, this comment object is null until assigned.
     */
    @RpcFieldTag(id = 2)
    public Model_Tuition_Ticket$TuitionTicketComment comment;
    @RpcFieldTag(id = 3)
    public boolean isTimeoutAutoComment;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
