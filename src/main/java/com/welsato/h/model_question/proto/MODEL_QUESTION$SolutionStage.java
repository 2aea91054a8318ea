/*
 * Maps solution stage numbers 0 to 4 to constants, with UNRECOGNIZED (-1) for anything else. JSON
 * carries each stage as its number in string form, for example "2" for AI. getValue and
 * findByValue convert in each direction, and the _VALUE fields hold the same numbers as constants.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MODEL_QUESTION$SolutionStage {
    @SerializedName("0")
    SS_Reserved(0),
    @SerializedName("1")
    Search(1),
    @SerializedName("2")
    AI(2),
    @SerializedName("3")
    CrowdSource_Phase1(3),
    @SerializedName("4")
    CrowdSource_Phase2(4),
    UNRECOGNIZED(-1);

    public final int value;

    MODEL_QUESTION$SolutionStage(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED has no number to report, so asking for one throws IllegalArgumentException.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Numbers outside 0 to 4 return null rather than UNRECOGNIZED; for example, findByValue(-1) is
     * null.
     */
    public static MODEL_QUESTION$SolutionStage findByValue(int value) {
        switch (value) {
            case 0:
                return SS_Reserved;
            case 1:
                return Search;
            case 2:
                return AI;
            case 3:
                return CrowdSource_Phase1;
            case 4:
                return CrowdSource_Phase2;
            default:
                return null;
        }
    }

    /**
     * These keep the same numbers as the enum constructors, so the two must be changed together.
     */
    public static final int SS_Reserved_VALUE = 0;
    public static final int Search_VALUE = 1;
    public static final int AI_VALUE = 2;
    public static final int CrowdSource_Phase1_VALUE = 3;
    public static final int CrowdSource_Phase2_VALUE = 4;
}
