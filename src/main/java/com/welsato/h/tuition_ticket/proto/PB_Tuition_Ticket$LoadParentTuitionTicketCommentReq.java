/*
 * Request message identifying a parent's ticket comment to load by tutor room id and tutor ticket
 * id, with the shared base request under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$LoadParentTuitionTicketCommentReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * Both ids are primitive longs, so an id left unset reads as 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public long tutorRoomId;
    @RpcFieldTag(
            id = 2
    )
    public long tutorTicketId;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$LoadParentTuitionTicketCommentReq() {
    }
}
