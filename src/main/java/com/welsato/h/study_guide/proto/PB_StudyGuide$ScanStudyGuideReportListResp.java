/*
 * Reply with one page of study-guide reports, a hasMore flag, a new cursor and the shared base
 * response.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$StudyGuideReport;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_StudyGuide$ScanStudyGuideReportListResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This field is marked REPEATED and holds the report list. Gson leaves it null rather than
     * empty when the reply has no such key, so null-check it before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Guide$StudyGuideReport> reportList;
    @RpcFieldTag(
            id = 2
    )
    public boolean hasMore;
    @RpcFieldTag(
            id = 3
    )
    public long newCursor;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_StudyGuide$ScanStudyGuideReportListResp() {
    }
}
