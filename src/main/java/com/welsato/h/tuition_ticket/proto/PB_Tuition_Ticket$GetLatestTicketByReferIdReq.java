/*
 * Request message looking up a ticket by a refer id paired with an integer refer type, plus the
 * shared base request.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetLatestTicketByReferIdReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Long id, 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public long referId;

    // refer_type 类型
    @RpcFieldTag(id = 2)
    public int referType;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
