/*
 * Request for reservable time ranges on one date of one schedule. The date and the schedule ID are
 * longs at tags 1 and 2.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Schedule$ListReservableTimeRangeReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Despite the plural name, this is a single long, so each request carries one date.
     */
    @RpcFieldTag(id = 0x1)
    public long dateMsecs;

    @RpcFieldTag(id = 0x2)
    public long scheduleID;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
