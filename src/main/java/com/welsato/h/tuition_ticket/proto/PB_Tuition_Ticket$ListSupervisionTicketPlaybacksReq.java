/*
 * Request message naming a time range and one student's UID for listing supervision ticket
 * playbacks, with the shared base request under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TimeRange;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$ListSupervisionTicketPlaybacksReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public Model_Tuition_Ticket$TimeRange timeRange;
    /**
     * studentUID is a primitive long, so an unset value reads as 0 rather than null.
     */
    @RpcFieldTag(
            id = 2
    )
    public long studentUID;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$ListSupervisionTicketPlaybacksReq() {
    }
}
