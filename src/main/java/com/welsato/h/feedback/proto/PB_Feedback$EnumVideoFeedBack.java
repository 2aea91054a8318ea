/*
 * Numeric codes for a video feedback choice: 0, a run from 2 to 9, and 100. Gson writes each
 * constant as its code in string form, and findByValue and getValue convert between code and
 * constant.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$EnumVideoFeedBack {
    @SerializedName("0")
    EnumVideoFeedBack_UNSPECIFIED(0),
    @SerializedName("2")
    EnumVideoFeedBack_ErrorSolution(2),
    @SerializedName("3")
    EnumVideoFeedBack_Difficulty(3),
    @SerializedName("4")
    EnumVideoFeedBack_VideoError(4),
    @SerializedName("5")
    EnumVideoFeedBack_SoundError(5),
    @SerializedName("6")
    EnumVideoFeedBack_Irrelevant(6),
    /**
     * SoundError2 and Irrelevant2 are separate constants with their own codes, 7 and 9, distinct
     * from SoundError at 5 and Irrelevant at 6. findByValue returns each by its own code.
     */
    @SerializedName("7")
    EnumVideoFeedBack_SoundError2(7),
    @SerializedName("8")
    EnumVideoFeedBack_ExplanationError(8),
    @SerializedName("9")
    EnumVideoFeedBack_Irrelevant2(9),
    @SerializedName("100")
    EnumVideoFeedBack_Other(100),
    /**
     * UNRECOGNIZED holds -1, which findByValue maps to null rather than back to this constant.
     */
    UNRECOGNIZED(-1);

    public static final int EnumVideoFeedBack_Difficulty_VALUE = 3;
    public static final int EnumVideoFeedBack_ErrorSolution_VALUE = 2;
    public static final int EnumVideoFeedBack_ExplanationError_VALUE = 8;
    public static final int EnumVideoFeedBack_Irrelevant2_VALUE = 9;
    public static final int EnumVideoFeedBack_Irrelevant_VALUE = 6;
    public static final int EnumVideoFeedBack_Other_VALUE = 100;
    public static final int EnumVideoFeedBack_SoundError2_VALUE = 7;
    public static final int EnumVideoFeedBack_SoundError_VALUE = 5;
    public static final int EnumVideoFeedBack_UNSPECIFIED_VALUE = 0;
    public static final int EnumVideoFeedBack_VideoError_VALUE = 4;
    public final int value;

    private PB_Feedback$EnumVideoFeedBack(int i) {
        this.value = i;
    }

    /**
     * Tests 0 first, then splits on 100; any other code goes into the switch over 2 to 9, whose
     * default returns null. So findByValue(100) returns Other, findByValue(7) returns SoundError2,
     * and findByValue(1) or findByValue(10) returns null.
     */
    public static PB_Feedback$EnumVideoFeedBack findByValue(int i) {
        if (i == 0) {
            return EnumVideoFeedBack_UNSPECIFIED;
        }
        if (i != 100) {
            switch (i) {
                case 2:
                    return EnumVideoFeedBack_ErrorSolution;
                case 3:
                    return EnumVideoFeedBack_Difficulty;
                case 4:
                    return EnumVideoFeedBack_VideoError;
                case 5:
                    return EnumVideoFeedBack_SoundError;
                case 6:
                    return EnumVideoFeedBack_Irrelevant;
                case 7:
                    return EnumVideoFeedBack_SoundError2;
                case 8:
                    return EnumVideoFeedBack_ExplanationError;
                case 9:
                    return EnumVideoFeedBack_Irrelevant2;
                default:
                    return null;
            }
        } else {
            return EnumVideoFeedBack_Other;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning its -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
