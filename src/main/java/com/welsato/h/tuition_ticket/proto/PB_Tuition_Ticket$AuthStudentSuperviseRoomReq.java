/*
 * Request message carrying a ticket id and a room id, with the shared base request under field tag
 * 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$AuthStudentSuperviseRoomReq implements Serializable {
    public static final long serialVersionUID = 0L;
    // 工单id
    @RpcFieldTag(id = 1)
    public long ticketId;

    // 监工教室id
    @RpcFieldTag(id = 2)
    public long roomId;

    /**
     * Gson maps this field to the JSON key BaseReq rather than baseReq.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
