/*
 * Response with three report slots: a tutor-style daily report, a weekly study report and a daily
 * study report, each a separate message field.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_report.proto.Model_Study_Report$StudyReport;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TutorReport;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetReportResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 日报
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$TutorReport dailyReport;
    /**
     * 周报
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Report$StudyReport weeklyReport;
    /**
     * Field 3 uses the same StudyReport type as the weekly report, while field 1 holds the daily
     * report as a TutorReport.
     */
    @RpcFieldTag(id = 3)
    public Model_Study_Report$StudyReport dailyStudyReport;
    /**
     * Shared base response, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
