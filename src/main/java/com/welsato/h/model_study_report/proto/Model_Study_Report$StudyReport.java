/*
 * Top-level study report record: report and user ids, user name and grade, start, end and
 * generation times with start and end date strings, a report type, a like flag, and optional
 * detail sections for general, daily and improvement reports.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_study_report.proto.Model_Study_Report$ReportDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$StudyReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long reportId;

    @RpcFieldTag(id = 2)
    public long userId;

    @RpcFieldTag(id = 3)
    public String userName;

    @RpcFieldTag(id = 4)
    public String grade;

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
     * This is a plain int, not StudyReportType, so numbers that enum's findByValue does not know,
     * such as 9, still pass through unchanged.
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
     * Gson uses the key ImprovementReportDetail for this field instead of its Java name,
     * improvementReportDetail.
     */
    @SerializedName("ImprovementReportDetail")
    @RpcFieldTag(id = 14)
    public Model_Study_Report$ImprovementReportDetail improvementReportDetail;

}
