/*
 * Request to create a practice-report calendar entry from a first start time, a UserEventRedo
 * setting and a UserEventInform object from the calendar_v2 package, a period, user and app ids,
 * and the shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2$UserEventInform;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2$UserEventRedo;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$SubmitPracticeReportCalendarReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long firstStartTime;
    /**
     * The two nested calendar objects stay null unless they are set, while every primitive field
     * in this class starts at 0.
     */
    @RpcFieldTag(
            id = 2
    )
    public PB_Calendar_V2$UserEventRedo redoSetting;
    @RpcFieldTag(
            id = 3
    )
    public PB_Calendar_V2$UserEventInform inform;
    @RpcFieldTag(
            id = 4
    )
    public long userId;
    @RpcFieldTag(
            id = 5
    )
    public int appId;
    @RpcFieldTag(
            id = 6
    )
    public long period;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$SubmitPracticeReportCalendarReq() {
    }
}
