/*
 * Serializable request holder attaching a comment model from the tuition comment package to a room
 * id, a ticket id and a homework id, along with the shared base request.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment$TicketComment;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TuitionTicketCommentReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long tutorRoomId;
    /**
     * This comment type comes from a different model package than the one in the teacher comment
     * request, so the two requests' comment fields are not interchangeable.
     */
    @RpcFieldTag(id = 2)
    public Model_Tuition_Comment$TicketComment comment;
    @RpcFieldTag(id = 3)
    public long tutorTicketId;
    @RpcFieldTag(id = 4)
    public long homeworkId;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
