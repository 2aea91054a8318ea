/*
 * Same shape as the other feedback code enums in this package, with codes 0, 2, 3 and 100. Each
 * code is stored in value, and Gson writes it as that code in string form.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$EnumTextFeedBack {
    @SerializedName("0")
    EnumTextFeedBack_UNSPECIFIED(0),
    @SerializedName("2")
    EnumTextFeedBack_ErrorSolution(2),
    @SerializedName("3")
    EnumTextFeedBack_Difficulty(3),
    @SerializedName("100")
    EnumTextFeedBack_Other(100),
    UNRECOGNIZED(-1);

    public static final int EnumTextFeedBack_Difficulty_VALUE = 3;
    public static final int EnumTextFeedBack_ErrorSolution_VALUE = 2;
    public static final int EnumTextFeedBack_Other_VALUE = 100;
    public static final int EnumTextFeedBack_UNSPECIFIED_VALUE = 0;
    public final int value;

    private PB_Feedback$EnumTextFeedBack(int i) {
        this.value = i;
    }

    /**
     * Codes are not contiguous, so findByValue(1), any code from 4 to 99, and -1 all return null.
     * Only 100 reaches Other, after the 0, 2 and 3 checks fail.
     */
    public static PB_Feedback$EnumTextFeedBack findByValue(int i) {
        if (i == 0) {
            return EnumTextFeedBack_UNSPECIFIED;
        }
        if (i == 2) {
            return EnumTextFeedBack_ErrorSolution;
        }
        if (i == 3) {
            return EnumTextFeedBack_Difficulty;
        }
        if (i != 100) {
            return null;
        }
        return EnumTextFeedBack_Other;
    }

    /**
     * Throws for UNRECOGNIZED; every other constant returns its code.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
