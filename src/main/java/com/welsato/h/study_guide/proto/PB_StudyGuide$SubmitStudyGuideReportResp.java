/*
 * Reply to the report submit, giving a report id as a long alongside the shared base response.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$SubmitStudyGuideReportResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This holds 0 when it is absent from the reply, since a primitive long has no null.
     */
    @RpcFieldTag(
            id = 1
    )
    public long reportId;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$SubmitStudyGuideReportResp() {
    }
}
