/*
 * Response returning the reservable schedules as a repeated list of schedule objects at tag 1.
 * ListTuitionScheduleResp uses the same element type for its paged list.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_schedule.proto.Model_Tuition_Schedule$TuitionSchedule;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListReservableSchedulesResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Schedule$TuitionSchedule> schedules;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
