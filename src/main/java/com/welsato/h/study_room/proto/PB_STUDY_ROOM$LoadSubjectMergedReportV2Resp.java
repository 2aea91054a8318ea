/*
 * Reply holding one SubjectMergedReportV2 at tag 1 and the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$SubjectMergedReportV2;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadSubjectMergedReportV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Named tutorReport although its type is SubjectMergedReportV2; the on-day V2 reply uses the
     * same field name for a TutorReportV2.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$SubjectMergedReportV2 tutorReport;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadSubjectMergedReportV2Resp() {
    }
}
