/*
 * Request message naming a ticket type, a publish type and a list of resource ids, plus the
 * PB_Base$BaseReq header. Both type fields are plain ints, so a new instance holds 0 in each until
 * set.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$CreateTicketReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 2
    )
    public int publishType;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
    /**
     * REPEATED: the list is sent as multiple values under id 3.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> resourceIds;
    @RpcFieldTag(
            id = 1
    )
    public int ticketType;

    public PB_Bmw$CreateTicketReq() {
    }
}
