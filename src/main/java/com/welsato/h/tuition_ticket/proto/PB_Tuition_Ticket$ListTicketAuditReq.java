/*
 * Request message filtering ticket audits by time range, ticket ids, level and status and paging
 * them with offset and limit; it mirrors the video audit request except that tag 2 holds ticket
 * ids instead of room ids.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TimeRange;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListTicketAuditReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public Model_Tuition_Ticket$TimeRange timeRange;
    /**
     * Tag ids are fixed positions in the encoded message, so renumbering a field breaks exchange
     * with peers still using the old number.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> ticketIdList;
    @RpcFieldTag(
            id = 3
    )
    public int level;
    @RpcFieldTag(
            id = 4
    )
    public int status;
    @RpcFieldTag(
            id = 5
    )
    public long offset;
    @RpcFieldTag(
            id = 6
    )
    public long limit;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$ListTicketAuditReq() {
    }
}
