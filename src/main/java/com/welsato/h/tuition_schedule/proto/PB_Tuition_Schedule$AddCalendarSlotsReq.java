/*
 * Carries the inputs for adding calendar slots: a date span, a time-of-day span, a repeat kind and
 * an occupancy kind.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$AddCalendarSlotsReq implements Serializable {

    /**
     * Fixed at 0, so Java serialization accepts instances from other builds as long as the fields
     * stay compatible.
     */
    public static final long serialVersionUID = 0L;

    // 开始日期
    @RpcFieldTag(id = 0x1)
    public long startDateMsec;

    // 结束日期
    @RpcFieldTag(id = 0x2)
    public long endDateMsec;

    // 开始时间
    @RpcFieldTag(id = 0x3)
    public long startTimeMsec;

    // 结束时间
    @RpcFieldTag(id = 0x4)
    public long endTimeMsec;

    // 重复类型
    @RpcFieldTag(id = 0x5)
    public int repeatType;

    // 占用类型
    @RpcFieldTag(id = 0x6)
    public int bizType;

    /**
     * The shared base request sits at tag 0xFF under the JSON key "Base", not "BaseReq" as in some
     * sibling requests.
     */
    @RpcFieldTag(id = 0xFF)
    @SerializedName("Base")
    public PB_Base$BaseReq base;

}
