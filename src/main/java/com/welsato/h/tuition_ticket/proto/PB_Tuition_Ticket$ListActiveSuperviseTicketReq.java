/*
 * Request message for listing active supervise tickets: the caller sets its public fields and they
 * are encoded by tag id, with the shared base request under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListActiveSuperviseTicketReq implements Serializable {
    /**
     * Changing serialVersionUID makes Java deserialisation reject instances serialised with the
     * old value.
     */
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public long offset;
    @RpcFieldTag(
            id = 2
    )
    public long limit;
    @RpcFieldTag(
            id = 3
    )
    public long studentId;
    /**
     * The repeated status lists have no initializer, so they stay null until a list is assigned.
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> userStatuses;
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> assignmentStatuses;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$ListActiveSuperviseTicketReq() {
    }
}
