/*
 * Response message carrying the loaded ticket comment plus three integer status codes about
 * blocking, completion and resubmission, and the shared base response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment$TicketComment;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadParentTuitionTicketCommentResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public Model_Tuition_Comment$TicketComment comment;
    /**
     * The three status codes are plain ints, not an enum, so any integer is accepted and an unset
     * code reads as 0.
     */
    @RpcFieldTag(
            id = 2
    )
    public int blockedTeacherStatus;
    @RpcFieldTag(
            id = 3
    )
    public int commentCompleteStatus;
    @RpcFieldTag(
            id = 4
    )
    public int commentReSubmitStatus;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$LoadParentTuitionTicketCommentResp() {
    }
}
