/*
 * A reply with three report objects next to BaseResp: a Model_Study_Room$TutorReport at id 1 and
 * two Model_Study_Report$StudyReport values at ids 2 and 3.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_study_report.proto.Model_Study_Report$StudyReport;
import com.dalrivo.q.speechsdk.model_study_room.proto.Model_Study_Room$TutorReport;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetReportResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public Model_Study_Room$TutorReport dailyReport;

    /**
     * weeklyReport and dailyStudyReport share a type, so only their tag ids tell them apart, and
     * swapping the ids would swap their contents.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
    public Model_Study_Report$StudyReport weeklyReport;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
    public Model_Study_Report$StudyReport dailyStudyReport;

}
