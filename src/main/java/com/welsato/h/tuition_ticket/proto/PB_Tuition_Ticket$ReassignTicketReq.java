/*
 * Request with nine numbered payload fields under tags 1 to 9, holding ids, integer codes and two
 * strings, plus the request envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$ReassignTicketReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Unlike the other requests in this package, the ticket id under tag 1 here is named
     * originTicketId rather than ticketId.
     */
    @RpcFieldTag(id = 1)
    public long originTicketId;

    @RpcFieldTag(id = 2)
    public int ticketType;

    @RpcFieldTag(id = 3)
    public int ticketOrigin;

    @RpcFieldTag(id = 4)
    public long studentId;

    @RpcFieldTag(id = 5)
    public long preTeacherId;

    @RpcFieldTag(id = 6)
    public int subject;

    /**
     * Both String fields stay null on a new instance, while the numeric fields default to 0.
     */
    @RpcFieldTag(id = 7)
    public String remark;

    @RpcFieldTag(id = 8)
    public String tuitionContent;

    @RpcFieldTag(id = 9)
    public int tuitionMode;

    public static final long serialVersionUID = 0;
}
