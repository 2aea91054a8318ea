/*
 * Reply to the practice-report calendar delete; its sole field is the shared base response, which
 * Gson maps to the key BaseResp, so callers read the outcome only there.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$DeletePracticeReportCalendarResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$DeletePracticeReportCalendarResp() {
    }
}
