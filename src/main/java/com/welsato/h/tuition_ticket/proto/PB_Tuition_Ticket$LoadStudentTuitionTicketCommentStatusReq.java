/*
 * Request message asking for the comment status of a student's ticket by room, ticket and homework
 * ids, with the shared base request under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadStudentTuitionTicketCommentStatusReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;
    /**
     * Tag 2 is named ticketId here but tutorTicketId in the comment load requests, so code must
     * use the name declared in each class.
     */
    @RpcFieldTag(
            id = 2
    )
    public long ticketId;
    @RpcFieldTag(
            id = 3
    )
    public long homeworkId;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$LoadStudentTuitionTicketCommentStatusReq() {
    }
}
