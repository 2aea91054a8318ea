/*
 * Request naming one alarm id under tag 1 and a nested mark-result object under tag 2, beside the
 * request envelope under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$AlarmMarkResult;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$SubmitAlarmMarkReq implements Serializable {
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long alarmId;

    /**
     * This field is null on a fresh instance until the caller builds a result object and assigns
     * it.
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Room$AlarmMarkResult markResult;

    public static final long serialVersionUID = 0;
}
