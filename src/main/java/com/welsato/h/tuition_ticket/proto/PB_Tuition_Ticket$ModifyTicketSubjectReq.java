/*
 * Request naming a ticket id (tag 1), a teacher id (tag 2) and an integer subject code (tag 3),
 * wrapped with the request envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$ModifyTicketSubjectReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long ticketId;

    @RpcFieldTag(id = 2)
    public long teacherId;

    /**
     * This is a plain int code, and the class does not check that a given value is a known one.
     */
    @RpcFieldTag(id = 3)
    public int subject;

    public static final long serialVersionUID = 0;
}
