/*
 * Enum of the outcomes a component run can report, each constant carrying its int code, with Gson
 * writing each known constant as that code in string form. getValue turns a constant into its code
 * and findByValue turns a code into a constant, while the *_VALUE ints give the same codes as
 * constants.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityComponentRunningStatus {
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
     * Stands for an unknown status with -1 and no serialized name; getValue rejects it.
     */
    UNRECOGNIZED(-1);

    public final int value;

    public final static int ActivityComponentRunningStatus_Reserved_VALUE = 0;
    public final static int ActivityComponentRunningStatus_Completed_VALUE = 1;
    public final static int ActivityComponentRunningStatus_CompletedWithErr_VALUE = 2;
    public final static int ActivityComponentRunningStatus_Skipped_VALUE = 3;
    public final static int ActivityComponentRunningStatus_Disabled_VALUE = 4;
    public final static int ActivityComponentRunningStatus_Failed_VALUE = 5;

    private Model_Bmw$ActivityComponentRunningStatus(int value) {
        this.value = value;
    }

    /**
     * Returns the code, for example 5 for Failed; throws IllegalArgumentException on UNRECOGNIZED.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * For example 2 maps to CompletedWithErr; any code other than 0 to 5 returns null, never
     * UNRECOGNIZED.
     */
    public static Model_Bmw$ActivityComponentRunningStatus findByValue(int value) {
        switch (value) {
            case 0: {
                return ActivityComponentRunningStatus_Reserved;
            }
            case 1: {
                return ActivityComponentRunningStatus_Completed;
            }
            case 2: {
                return ActivityComponentRunningStatus_CompletedWithErr;
            }
            case 3: {
                return ActivityComponentRunningStatus_Skipped;
            }
            case 4: {
                return ActivityComponentRunningStatus_Disabled;
            }
            case 5: {
                return ActivityComponentRunningStatus_Failed;
            }
            default: {
                return null;
            }
        }
    }


}
