/*
 * Response message returning an alarm mark result model at tag 1 alongside the shared base
 * response at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AlarmMarkResult;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$GetAlarmMarkResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Null until set, so callers should check it before use.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$AlarmMarkResult markResult;
}
