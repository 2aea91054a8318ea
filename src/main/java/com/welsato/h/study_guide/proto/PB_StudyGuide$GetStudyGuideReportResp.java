/*
 * Reply carrying one study-guide report model, a user name string and the shared base response.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$StudyGuideReport;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$GetStudyGuideReportResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This nested model comes from the model_study_guide package and is null when the reply omits
     * it, so guard it before reading its members.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Guide$StudyGuideReport report;
    @RpcFieldTag(
            id = 2
    )
    public String userName;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$GetStudyGuideReportResp() {
    }
}
