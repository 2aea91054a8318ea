/*
 * Serializable request holder with the ticket and teacher ids at tags 1 and 2, the same layout as
 * the cancel-pause request, plus a numeric reason and a text remark at tags 3 and 4.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TeacherPauseTicketReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long ticketId;
    @RpcFieldTag(id = 2)
    public long teacherId;
    @RpcFieldTag(id = 3)
    public int pauseReason;
    /**
     * Null, not empty, unless the caller sets it.
     */
    @RpcFieldTag(id = 4)
    public String pauseRemark;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
