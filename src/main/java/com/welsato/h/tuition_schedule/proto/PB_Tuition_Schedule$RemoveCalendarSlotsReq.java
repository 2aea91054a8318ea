/*
 * Request to delete calendar slots. Its fields match AddCalendarSlotsReq tag for tag: a date span,
 * a time span, a repeat rule and an occupancy kind, with the base under the JSON key "Base".
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$RemoveCalendarSlotsReq implements Serializable {

    public static final long serialVersionUID = 0L;

    // 删除日期从
    @RpcFieldTag(id = 0x1)
    public long startDateMsec;

    // 删除日期至
    @RpcFieldTag(id = 0x2)
    public long endDateMsec;

    // 删除开始时间
    @RpcFieldTag(id = 0x3)
    public long startTimeMsec;

    // 删除结束时间
    @RpcFieldTag(id = 0x4)
    public long endTimeMsec;

    // 删除周循环规则
    @RpcFieldTag(id = 0x5)
    public int repeatType;

    // 占用类型
    @RpcFieldTag(id = 0x6)
    public int bizType;


    @RpcFieldTag(id = 0xFF)
    @SerializedName("Base")
    public PB_Base$BaseReq base;

}
