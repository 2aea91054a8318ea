/*
 * Request for one study-guide report, selected by its id, with the shared base request attached.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$GetStudyGuideReportReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This is a primitive long, so a report id that is never set stays 0 rather than null.
     */
    @RpcFieldTag(
            id = 1
    )
    public long reportId;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$GetStudyGuideReportReq() {
    }
}
