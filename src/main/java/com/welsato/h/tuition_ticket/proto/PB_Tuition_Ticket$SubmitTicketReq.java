/*
 * Serializable request holder with ten tagged fields plus the shared base request at tag 255. The
 * base request is the only field given an explicit Gson name, so the other fields use their Java
 * names as JSON keys. Callers fill the public fields directly.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SubmitTicketReq implements Serializable {
    @RpcFieldTag(id = 1)
    public int ticketType;
    @RpcFieldTag(id = 2)
    public int ticketOrigin;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 3)
    public long studentId;
    @RpcFieldTag(id = 4)
    public long preTeacherId;
    @RpcFieldTag(id = 5)
    public int subject;
    /**
     * Strings default to null, not empty, when the caller leaves them unset.
     */
    @RpcFieldTag(id = 6)
    public String remark;
    @RpcFieldTag(id = 7)
    public int dispatchType;
    @RpcFieldTag(id = 8)
    public long dispatchWaitTimeSec;
    @RpcFieldTag(id = 9)
    public String tuitionContent;
    @RpcFieldTag(id = 10)
    public int tuitionMode;
    public static final long serialVersionUID = 0L;
}
