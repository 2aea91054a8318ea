/*
 * Response message returning one Model_Bmw$TicketPack at tag 1 beside the PB_Base$BaseResp header
 * at tag 255, which Gson reads and writes as "BaseResp".
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$CreateTicketResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null on a new instance until filled.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$TicketPack ticketPack;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$CreateTicketResp() {
    }
}
