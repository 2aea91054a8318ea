/*
 * Response message returning two long wait values, the expected queue time in seconds and a hidden
 * one, plus the shared base response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetRaiseHandWaitInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    // 预计排队时间（s)
    @RpcFieldTag(id = 1)
    public long expectedWaitTimeSec;

    /**
     * Separate from the expected time at tag 1; nothing here derives one from the other.
     */
    @RpcFieldTag(id = 2)
    public long hiddenWaitTimeSec;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
