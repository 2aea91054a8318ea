/*
 * Reply to the calendar submit, returning an event id beside the shared base response.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$SubmitPracticeReportCalendarResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This holds 0 if the reply omits it, so 0 cannot be told apart from an absent id.
     */
    @RpcFieldTag(
            id = 1
    )
    public long eventId;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$SubmitPracticeReportCalendarResp() {
    }
}
