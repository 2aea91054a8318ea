/*
 * Serializable request holder naming one ticket and one teacher by long ids, plus the shared base
 * request. It uses the same tag 1 and tag 2 layout as the pause request's first two fields.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$TeacherCancelPauseTicketReq implements Serializable {
    @RpcFieldTag(id = 1)
    public long ticketId;
    @RpcFieldTag(id = 2)
    public long teacherId;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    public static final long serialVersionUID = 0L;
}
