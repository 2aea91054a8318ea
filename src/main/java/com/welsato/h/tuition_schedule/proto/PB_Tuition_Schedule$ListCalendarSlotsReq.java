/*
 * Request to list calendar slots within a date span, filtered by lists of occupancy kinds and
 * statuses. The base request uses the JSON key "Base".
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListCalendarSlotsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    // 开始日期
    @RpcFieldTag(id = 0x1)
    public long startDateMsec;

    // 结束日期
    @RpcFieldTag(id = 0x2)
    public long endDateMsec;

    // 占用类型
    @RpcFieldTag(id = 0x3, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> bizTypes;

    // 状态
    @RpcFieldTag(id = 0x4, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> statuses;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("Base")
    public PB_Base$BaseReq base;

}
