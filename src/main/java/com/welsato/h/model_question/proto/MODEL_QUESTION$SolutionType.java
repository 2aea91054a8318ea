/*
 * Maps solution type numbers 0 to 4 to constants, with UNRECOGNIZED (-1) as the fallback constant.
 * Gson uses the quoted numbers from SerializedName, so Crowd_Source is written as "3". getValue
 * turns a constant into its number and findByValue turns a number back into a constant.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MODEL_QUESTION$SolutionType {
    @SerializedName("0")
    ST_Reserved(0),
    @SerializedName("1")
    AI_Solve(1),
    @SerializedName("2")
    Question_Search(2),
    @SerializedName("3")
    Crowd_Source(3),
    @SerializedName("4")
    Post_Search(4),
    UNRECOGNIZED(-1);

    public final int value;

    MODEL_QUESTION$SolutionType(int value) {
        this.value = value;
    }

    /**
     * Fails fast for UNRECOGNIZED, because -1 is not a real type number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Lookup is a fixed switch: findByValue(4) gives Post_Search, and any number without a case,
     * such as 9, gives null.
     */
    public static MODEL_QUESTION$SolutionType findByValue(int value) {
        switch (value) {
            case 0:
                return ST_Reserved;
            case 1:
                return AI_Solve;
            case 2:
                return Question_Search;
            case 3:
                return Crowd_Source;
            case 4:
                return Post_Search;
            default:
                return null;
        }
    }

    /**
     * Plain int mirrors of the enum numbers, for comparisons against raw int fields without a
     * lookup.
     */
    public static final int ST_Reserved_VALUE = 0;
    public static final int AI_Solve_VALUE = 1;
    public static final int Question_Search_VALUE = 2;
    public static final int Crowd_Source_VALUE = 3;
    public static final int Post_Search_VALUE = 4;
}
