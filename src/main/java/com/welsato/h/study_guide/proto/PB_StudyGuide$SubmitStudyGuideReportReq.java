/*
 * Submits a study-guide report for a result, given both as a long id and as a string id, with the
 * shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$SubmitStudyGuideReportReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The long form defaults to 0 and the string form to null.
     */
    @RpcFieldTag(
            id = 2
    )
    public long resultId;
    @RpcFieldTag(
            id = 3
    )
    public String resultIdStr;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$SubmitStudyGuideReportReq() {
    }
}
