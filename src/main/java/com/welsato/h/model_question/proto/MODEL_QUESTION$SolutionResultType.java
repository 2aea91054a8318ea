/*
 * Maps solution result numbers 0 to 4 to constants, with UNRECOGNIZED (-1) standing for any number
 * outside that set. Gson writes the SerializedName strings, so SRT_ERROR appears in JSON as "2";
 * UNRECOGNIZED has no annotation and would be written by its name. getValue goes from constant to
 * number, findByValue goes from number to constant, and the _VALUE constants repeat the same
 * numbers.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MODEL_QUESTION$SolutionResultType {
    @SerializedName("0")
    SRT_INVALID(0),
    @SerializedName("1")
    SRT_OK(1),
    @SerializedName("2")
    SRT_ERROR(2),
    @SerializedName("3")
    SRT_FEEDBACK_REVISED(3),
    @SerializedName("4")
    SRT_FEEDBACK_REVIEWED(4),
    UNRECOGNIZED(-1);

    public final int value;

    MODEL_QUESTION$SolutionResultType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1, so callers must rule out that constant
     * before asking for its number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * An unknown number gives null, not UNRECOGNIZED: findByValue(3) returns SRT_FEEDBACK_REVISED,
     * but findByValue(5) returns null, so callers must check for null.
     */
    public static MODEL_QUESTION$SolutionResultType findByValue(int value) {
        switch (value) {
            case 0:
                return SRT_INVALID;
            case 1:
                return SRT_OK;
            case 2:
                return SRT_ERROR;
            case 3:
                return SRT_FEEDBACK_REVISED;
            case 4:
                return SRT_FEEDBACK_REVIEWED;
            default:
                return null;
        }
    }

    /**
     * Compile-time int copies of each value, which can be used as switch case labels on raw int
     * fields.
     */
    public static final int SRT_INVALID_VALUE = 0;
    public static final int SRT_OK_VALUE = 1;
    public static final int SRT_ERROR_VALUE = 2;
    public static final int SRT_FEEDBACK_REVISED_VALUE = 3;
    public static final int SRT_FEEDBACK_REVIEWED_VALUE = 4;
}
