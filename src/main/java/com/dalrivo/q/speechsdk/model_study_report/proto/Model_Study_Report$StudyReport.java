/*
 * Top-level study report. It holds identity fields (report and user ids, user name, grade), a time
 * window both as long timestamps and as date strings, a generation time, a reportType code, a like
 * flag, and three optional detail bodies: reportDetail, dailyReportDetail and
 * improvementReportDetail.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$StudyReport implements Serializable {
    @RpcFieldTag(id = 1)
    public long reportId;

    @RpcFieldTag(id = 2)
    public long userId;

    @RpcFieldTag(id = 3)
    public String userName;

    @RpcFieldTag(id = 4)
    public String grade;

    /**
     * The long times at ids 5 to 7 and the date strings at ids 8 and 9 are separate fields, and no
     * code here keeps them consistent.
     */
    @RpcFieldTag(id = 5)
    public long startTime;

    @RpcFieldTag(id = 6)
    public long endTime;

    @RpcFieldTag(id = 7)
    public long generateTime;

    @RpcFieldTag(id = 8)
    public String startDateStr;

    @RpcFieldTag(id = 9)
    public String endDateStr;

    /**
     * Plain int, so unknown numbers pass through. StudyReportType.findByValue turns 0 to 5 into
     * constants and anything else into null.
     */
    @RpcFieldTag(id = 10)
    public int reportType;

    @RpcFieldTag(id = 11)
    public Model_Study_Report$ReportDetail reportDetail;

    @RpcFieldTag(id = 12)
    public boolean like;

    @RpcFieldTag(id = 13)
    public Model_Study_Report$DailyReportDetail dailyReportDetail;

    /**
     * Gson reads and writes this field under the key "ImprovementReportDetail", with an uppercase
     * I, while the other fields keep their Java names as JSON keys.
     */
    @RpcFieldTag(id = 14)
    @SerializedName("ImprovementReportDetail")
    public Model_Study_Report$ImprovementReportDetail improvementReportDetail;

    public static final long serialVersionUID = 0L;
}
