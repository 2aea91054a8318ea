/*
 * Response carrying one page of schedules plus the paging state: a hasMore flag at tag 1 and a
 * cursor at tag 2. The base response sits at tag 0xFF.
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
public final class PB_Tuition_Schedule$ListTuitionScheduleResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public boolean hasMore;

    /**
     * A long, matching the type of the request's cursor field at tag 4.
     */
    @RpcFieldTag(id = 0x2)
    public long cursor;

    @RpcFieldTag(id = 0x3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Schedule$TuitionSchedule> scheduleList;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

}
