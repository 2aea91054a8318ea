/*
 * Request message selecting one operation notice by its long id, with the shared base request at
 * tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetOperationNoticeReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Primitive long, 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public long noticeId;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
