/*
 * Request for updating a course calendar entry, with an event id, a start time, a course id, a
 * PB_Calendar_V2$UserEventInform object and lampUserId at tags 1 to 5.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.calendar_v2.proto.PB_Calendar_V2$UserEventInform;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_course$UpdateCourseCalendarReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long courseEventId;
    /**
     * This is a bare long, this class states no unit for it, and a new instance holds 0.
     */
    @RpcFieldTag(id = 2)
    public long courseStartTime;
    @RpcFieldTag(id = 3)
    public long courseId;
    /**
     * This is the only payload field with a message type, and it stays null unless set.
     */
    @RpcFieldTag(id = 4)
    public PB_Calendar_V2$UserEventInform inform;
    @RpcFieldTag(id = 5)
    public long lampUserId;
}
