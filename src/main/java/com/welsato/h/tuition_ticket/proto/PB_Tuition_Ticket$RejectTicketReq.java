/*
 * Request naming a ticket id (tag 1), an integer reason code (tag 2) and a free-text remark (tag
 * 3), plus the request envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$RejectTicketReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long ticketId;

    @RpcFieldTag(id = 2)
    public int ticketRejectReason;

    /**
     * The remark is null on a new instance, and the class sets no limit on its length or content.
     */
    @RpcFieldTag(id = 3)
    public String rejectRemark;

    public static final long serialVersionUID = 0;
}
