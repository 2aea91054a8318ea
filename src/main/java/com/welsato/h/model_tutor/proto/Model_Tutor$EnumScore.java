/*
 * Maps rating levels to the codes 0, 30, 60 and 100. Gson writes each constant as its code string,
 * getValue returns the code and findByValue maps a code back, returning null for anything else.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$EnumScore {
    @SerializedName("0")
    EnumScore_Unspecified(0),
    /**
     * The declaration order Great, Moderate, Unsatisfied runs downward by code, so ordinal and
     * compareTo place Great before Moderate while getValue places it after. When numeric order
     * matters, compare by getValue.
     */
    @SerializedName("100")
    EnumScore_Great(100),
    @SerializedName("60")
    EnumScore_Moderate(60),
    @SerializedName("30")
    EnumScore_Unsatisfied(30),
    UNRECOGNIZED(-1);

    public static final int EnumScore_Great_VALUE = 100;
    public static final int EnumScore_Moderate_VALUE = 60;
    public static final int EnumScore_Unsatisfied_VALUE = 30;
    public static final int EnumScore_Unspecified_VALUE = 0;
    public final int value;

    private Model_Tutor$EnumScore(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Only the four listed codes match, so 50 or 99 returns null rather than the nearest level.
     */
    public static Model_Tutor$EnumScore findByValue(int value) {
        switch(value) {
            case 0:
                return EnumScore_Unspecified;
            case 30:
                return EnumScore_Unsatisfied;
            case 60:
                return EnumScore_Moderate;
            case 100:
                return EnumScore_Great;
            default:
                return null;
        }
    }
}
