/*
 * Request for a page of schedules for one student. It filters by a list of types and a start-time
 * window, and pages by a cursor and a limit.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ListTuitionScheduleReq implements Serializable {

    public static final long serialVersionUID = 0L;

    // 类型过滤
    @RpcFieldTag(id = 0x1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> typeFilter;

    @RpcFieldTag(id = 0x2)
    public long studentUserId;

    @RpcFieldTag(id = 0x3)
    public int studentAppId;

    /**
     * Pairs with the cursor and hasMore fields of ListTuitionScheduleResp, which hold the same
     * long type, for stepping through pages.
     */
    @RpcFieldTag(id = 0x4)
    public long cursor;

    @RpcFieldTag(id = 0x5)
    public int limit;

    @RpcFieldTag(id = 0x6)
    public long minStartTimeMsec;

    @RpcFieldTag(id = 0x7)
    public long maxStartTimeMsec;

    /**
     * A boolean at tag 8 that defaults to false on a new Java object when not set.
     */
    @RpcFieldTag(id = 0x8)
    public boolean withNextCourse;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
