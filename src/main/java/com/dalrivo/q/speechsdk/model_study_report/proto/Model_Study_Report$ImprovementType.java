/*
 * Enum of improvement categories, numbered 0 to 6, plus UNRECOGNIZED at -1. Gson reads and writes
 * each numbered constant as its number in string form through @SerializedName. findByValue maps an
 * int back to a constant, and getValue returns the number but refuses UNRECOGNIZED. Each constant
 * also has a public int *_VALUE twin for use where a compile-time constant is needed, such as
 * switch labels.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Study_Report$ImprovementType {
    /**
     * With Gson this constant appears in JSON as the string "0" instead of its Java name, and the
     * same pattern holds for 1 to 6.
     */
    @SerializedName("0")
    IMPROVEMENT_TYPE_NOT_USED(0),
    @SerializedName("1")
    IMPROVEMENT_TYPE_TOTAL_DAY(1),
    @SerializedName("2")
    IMPROVEMENT_TYPE_TOTAL_SUBJECT(2),
    @SerializedName("3")
    IMPROVEMENT_TYPE_ON_SCHEDULE_TASK(3),
    @SerializedName("4")
    IMPROVEMENT_TYPE_PAUSE_NUMBER(4),
    @SerializedName("5")
    IMPROVEMENT_TYPE_COST_TIME(5),
    @SerializedName("6")
    IMPROVEMENT_TYPE_EARLY(6),
    UNRECOGNIZED(-1);

    public static final int IMPROVEMENT_TYPE_NOT_USED_VALUE = 0;
    public static final int IMPROVEMENT_TYPE_TOTAL_DAY_VALUE = 1;
    public static final int IMPROVEMENT_TYPE_TOTAL_SUBJECT_VALUE = 2;
    public static final int IMPROVEMENT_TYPE_ON_SCHEDULE_TASK_VALUE = 3;
    public static final int IMPROVEMENT_TYPE_PAUSE_NUMBER_VALUE = 4;
    public static final int IMPROVEMENT_TYPE_COST_TIME_VALUE = 5;
    public static final int IMPROVEMENT_TYPE_EARLY_VALUE = 6;

    /**
     * Reading this public field directly on UNRECOGNIZED yields -1 without the check that getValue
     * performs.
     */
    public final int value;

    private Model_Study_Report$ImprovementType(int value) {
        this.value = value;
    }

    /**
     * Switch over the known numbers. For example, findByValue(4) returns
     * IMPROVEMENT_TYPE_PAUSE_NUMBER, while -1, 7 or any other number returns null rather than
     * UNRECOGNIZED, so callers must handle null.
     */
    public static Model_Study_Report$ImprovementType findByValue(int value) {
        switch (value) {
            case 0:
                return IMPROVEMENT_TYPE_NOT_USED;
            case 1:
                return IMPROVEMENT_TYPE_TOTAL_DAY;
            case 2:
                return IMPROVEMENT_TYPE_TOTAL_SUBJECT;
            case 3:
                return IMPROVEMENT_TYPE_ON_SCHEDULE_TASK;
            case 4:
                return IMPROVEMENT_TYPE_PAUSE_NUMBER;
            case 5:
                return IMPROVEMENT_TYPE_COST_TIME;
            case 6:
                return IMPROVEMENT_TYPE_EARLY;
            default:
                return null;
        }
    }

    /**
     * IMPROVEMENT_TYPE_COST_TIME.getValue() returns 5, but calling it on UNRECOGNIZED throws
     * IllegalArgumentException.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
