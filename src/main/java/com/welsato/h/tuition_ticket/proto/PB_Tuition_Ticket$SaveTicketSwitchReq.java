/*
 * Request carrying one integer switch value under tag 1 with the request envelope under tag 255.
 * The class does not check which values are allowed.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SaveTicketSwitchReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public int ticketSwitch;

    public static final long serialVersionUID = 0;
}
