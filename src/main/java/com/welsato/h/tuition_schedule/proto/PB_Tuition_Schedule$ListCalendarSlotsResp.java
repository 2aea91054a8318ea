/*
 * Response listing calendar slot objects as a repeated field at tag 1, alongside the base response
 * at tag 0xFF. It answers ListCalendarSlotsReq.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule$TuitionCalendarSlot;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListCalendarSlotsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Schedule$TuitionCalendarSlot> calendarSlots;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
