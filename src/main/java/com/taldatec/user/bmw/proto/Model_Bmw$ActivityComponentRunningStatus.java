/*
 * Enumerates component run outcomes, a reserved zero, Completed, CompletedWithErr, Skipped,
 * Disabled and Failed, with codes 0 to 5, plus UNRECOGNIZED at -1. findByValue turns a code into a
 * constant and getValue turns it back. The _VALUE constants repeat the codes as compile-time ints.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityComponentRunningStatus {
    /**
     * With Gson, each constant is written and read as its code in string form, for example Failed
     * as "5".
     */
    @SerializedName("0")
    ActivityComponentRunningStatus_Reserved(0),
    @SerializedName("1")
    ActivityComponentRunningStatus_Completed(1),
    @SerializedName("2")
    ActivityComponentRunningStatus_CompletedWithErr(2),
    @SerializedName("3")
    ActivityComponentRunningStatus_Skipped(3),
    @SerializedName("4")
    ActivityComponentRunningStatus_Disabled(4),
    @SerializedName("5")
    ActivityComponentRunningStatus_Failed(5),
    /**
     * Has no SerializedName, so Gson uses the name UNRECOGNIZED; its public value field holds -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int ActivityComponentRunningStatus_Reserved_VALUE = 0;

    public static final int ActivityComponentRunningStatus_Completed_VALUE = 1;

    public static final int ActivityComponentRunningStatus_CompletedWithErr_VALUE = 2;

    public static final int ActivityComponentRunningStatus_Skipped_VALUE = 3;

    public static final int ActivityComponentRunningStatus_Disabled_VALUE = 4;

    public static final int ActivityComponentRunningStatus_Failed_VALUE = 5;

    public final int value;

    private Model_Bmw$ActivityComponentRunningStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null for codes outside 0 to 5, including -1; findByValue(2) returns
     * CompletedWithErr, and findByValue(6) returns null.
     */
    public static Model_Bmw$ActivityComponentRunningStatus findByValue(int value) {
        switch (value) {
            case 0:
                return ActivityComponentRunningStatus_Reserved;
            case 1:
                return ActivityComponentRunningStatus_Completed;
            case 2:
                return ActivityComponentRunningStatus_CompletedWithErr;
            case 3:
                return ActivityComponentRunningStatus_Skipped;
            case 4:
                return ActivityComponentRunningStatus_Disabled;
            case 5:
                return ActivityComponentRunningStatus_Failed;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED; reading the public value field directly
     * skips this check and gives -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
