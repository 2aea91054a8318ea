/*
 * Request for a student's calendar between two dates. The user ID and app ID name the student, and
 * the start and end date longs at tags 3 and 4 bound the span.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$ListScheduleCalendarByTimeRangeReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long studentUserID;

    @RpcFieldTag(id = 0x2)
    public int studentAppID;

    @RpcFieldTag(id = 0x3)
    public long startDateMsec;

    @RpcFieldTag(id = 0x4)
    public long endDateMsec;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
