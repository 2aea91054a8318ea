/*
 * Delete request for one practice-report calendar entry, naming the event instance, the event, the
 * day it belongs to and an integer delete type, with app and user ids and the shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$DeletePracticeReportCalendarReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long userEventInstanceId;
    @RpcFieldTag(
            id = 2
    )
    public long userEventId;
    @RpcFieldTag(
            id = 3
    )
    public long belongDayTime;
    @RpcFieldTag(
            id = 4
    )
    public int deleteType;
    @RpcFieldTag(
            id = 5
    )
    public int appId;
    @RpcFieldTag(
            id = 6
    )
    public long userId;
    /**
     * Gson reads and writes this field under the JSON key BaseReq, while the other fields keep
     * their Java names.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$DeletePracticeReportCalendarReq() {
    }
}
