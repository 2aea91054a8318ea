/*
 * Request message identifying a student's ticket comment by tutor room, tutor ticket and homework
 * ids; it adds homework id under tag 3 to the parent load request's two ids.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadStudentTuitionTicketCommentReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;
    @RpcFieldTag(
            id = 2
    )
    public long tutorTicketId;
    /**
     * homeworkId defaults to 0 when not set.
     */
    @RpcFieldTag(
            id = 3
    )
    public long homeworkId;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$LoadStudentTuitionTicketCommentReq() {
    }
}
