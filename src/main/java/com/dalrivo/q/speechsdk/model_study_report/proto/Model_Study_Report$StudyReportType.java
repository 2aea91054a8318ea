/*
 * Enum of report kinds, numbered 0 to 5, plus UNRECOGNIZED at -1. It follows the same scheme as
 * ImprovementType: Gson serializes the numbered constants as strings "0" to "5", findByValue maps
 * ints back, getValue guards against UNRECOGNIZED, and *_VALUE ints mirror each number as a
 * compile-time constant.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Study_Report$StudyReportType {
    /**
     * Gson writes this constant as "0", and on read it maps "0" back to it. The same holds for
     * each numbered constant below.
     */
    @SerializedName("0")
    StudyReportType_Unknown(0),
    @SerializedName("1")
    StudyReportType_Homework_Report(1),
    @SerializedName("2")
    StudyReportType_Daily_Report(2),
    @SerializedName("3")
    StudyReportType_Improvement_Report(3),
    @SerializedName("4")
    StudyReportType_Weekly_Improvement_Report(4),
    @SerializedName("5")
    StudyReportType_QINGBEI(5),
    UNRECOGNIZED(-1);

    public static final int StudyReportType_Unknown_VALUE = 0;
    public static final int StudyReportType_Homework_Report_VALUE = 1;
    public static final int StudyReportType_Daily_Report_VALUE = 2;
    public static final int StudyReportType_Improvement_Report_VALUE = 3;
    public static final int StudyReportType_Weekly_Improvement_Report_VALUE = 4;
    public static final int StudyReportType_QINGBEI_VALUE = 5;

    public final int value;

    private Model_Study_Report$StudyReportType(int value) {
        this.value = value;
    }

    /**
     * For example, findByValue(2) returns StudyReportType_Daily_Report, while 6 or -1 returns
     * null, so a null check is needed before dereferencing the result.
     */
    public static Model_Study_Report$StudyReportType findByValue(int value) {
        switch (value) {
            case 0:
                return StudyReportType_Unknown;
            case 1:
                return StudyReportType_Homework_Report;
            case 2:
                return StudyReportType_Daily_Report;
            case 3:
                return StudyReportType_Improvement_Report;
            case 4:
                return StudyReportType_Weekly_Improvement_Report;
            case 5:
                return StudyReportType_QINGBEI;
            default:
                return null;
        }
    }

    /**
     * Returns the stored number, for example 3 for StudyReportType_Improvement_Report, and throws
     * IllegalArgumentException for UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
