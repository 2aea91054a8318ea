package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Study_Report$StudyReportType {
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
    /**
     * UNRECOGNIZED has no SerializedName, findByValue never returns it, and getValue throws for
     * it.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    private Model_Study_Report$StudyReportType(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this entry.
     * @throws IllegalArgumentException
     *             if the value is {@link #UNRECOGNIZED}.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value, or null if none matches.
     */
    public static Model_Study_Report$StudyReportType findByValue(int value) {
        // Numbers outside 0..5 give null, not UNRECOGNIZED, so callers must null-check the result.
        switch (value) {
            case 0: return StudyReportType_Unknown;
            case 1: return StudyReportType_Homework_Report;
            case 2: return StudyReportType_Daily_Report;
            case 3: return StudyReportType_Improvement_Report;
            case 4: return StudyReportType_Weekly_Improvement_Report;
            case 5: return StudyReportType_QINGBEI;
            default: return null;
        }
    }

    /**
     * Plain int copies for switch cases; keep each equal to its entry's constructor argument.
     */
    public static final int StudyReportType_Unknown_VALUE = 0;
    public static final int StudyReportType_Homework_Report_VALUE = 1;
    public static final int StudyReportType_Daily_Report_VALUE = 2;
    public static final int StudyReportType_Improvement_Report_VALUE = 3;
    public static final int StudyReportType_Weekly_Improvement_Report_VALUE = 4;
    public static final int StudyReportType_QINGBEI_VALUE = 5;
}
