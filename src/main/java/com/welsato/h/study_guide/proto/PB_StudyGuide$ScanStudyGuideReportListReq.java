/*
 * Request for a page of study-guide reports, given a limit, a device user id, a cursor and a
 * report-time window from minReportTime to maxReportTime, plus the shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$ScanStudyGuideReportListReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The limit, cursor and both time bounds are primitive longs, so any of them left unset are 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public long limit;
    @RpcFieldTag(
            id = 2
    )
    public long deviceUserId;
    @RpcFieldTag(
            id = 3
    )
    public long cursor;
    @RpcFieldTag(
            id = 4
    )
    public long minReportTime;
    @RpcFieldTag(
            id = 5
    )
    public long maxReportTime;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$ScanStudyGuideReportListReq() {
    }
}
