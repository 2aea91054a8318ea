/*
 * Response message carrying a student's loaded ticket comment and the shared base response; unlike
 * the parent load response it has no status codes.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment$TicketComment;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadStudentTuitionTicketCommentResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * comment is null until deserialised or assigned, so callers must check it before reading its
     * fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Tuition_Comment$TicketComment comment;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$LoadStudentTuitionTicketCommentResp() {
    }
}
