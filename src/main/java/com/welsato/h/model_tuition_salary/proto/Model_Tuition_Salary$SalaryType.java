/*
 * Names six salary kinds numbered 0 to 5, plus UNRECOGNIZED at -1, and converts between constants
 * and those numbers. Each numbered constant carries a SerializedName of its number as a string, so
 * Gson reads and writes "3" rather than SalaryType_ManualCalibration, while UNRECOGNIZED has no
 * such name. The _VALUE int constants repeat the same numbers and, being compile-time constants,
 * can serve as switch case labels.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tuition_Salary$SalaryType {
    @SerializedName("0")
    SalaryType_NotUsed(0),
    @SerializedName("1")
    SalaryType_Labour(1),
    @SerializedName("2")
    SalaryType_Subsidy(2),
    @SerializedName("3")
    SalaryType_ManualCalibration(3),
    @SerializedName("4")
    SalaryType_Incentive(4),
    @SerializedName("5")
    SalaryType_Punishment(5),
    UNRECOGNIZED(-1);

    public static final int SalaryType_Incentive_VALUE = 4;
    public static final int SalaryType_Labour_VALUE = 1;
    public static final int SalaryType_ManualCalibration_VALUE = 3;
    public static final int SalaryType_NotUsed_VALUE = 0;
    public static final int SalaryType_Punishment_VALUE = 5;
    public static final int SalaryType_Subsidy_VALUE = 2;
    public final int value;

    private Model_Tuition_Salary$SalaryType(int value) {
        this.value = value;
    }

    public final int getValue() {
        // Refuses UNRECOGNIZED so that its -1 is never handed out as a salary type number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    public static Model_Tuition_Salary$SalaryType findByValue(int value) {
        switch(value) {
            case 0:
                return SalaryType_NotUsed;
            case 1:
                return SalaryType_Labour;
            case 2:
                return SalaryType_Subsidy;
            case 3:
                return SalaryType_ManualCalibration;
            case 4:
                return SalaryType_Incentive;
            case 5:
                return SalaryType_Punishment;
            // Any number outside 0 to 5 returns null, not UNRECOGNIZED, so callers must handle
            // null; findByValue(5) gives SalaryType_Punishment, while findByValue(-1) gives null.
            default:
                return null;
        }
    }
}
