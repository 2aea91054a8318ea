/*
 * Request listing alarm ids as a repeated 64-bit field under tag 1, next to the request envelope
 * under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$MGetSuperviseTicketAlarmReasonReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * The elements are boxed Long values, so the list can hold nulls, which a primitive long could
     * not.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> alarmIds;

    public static final long serialVersionUID = 0;
}
