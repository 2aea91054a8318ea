/*
 * Maps numeric feedback codes 0 to 5 to enum constants and back. Each listed constant keeps its
 * code in value, and Gson writes it as that code in string form, so WrongAudio appears as "3".
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$EnumTapRadingFeedback {
    @SerializedName("0")
    EnumTapRadingFeedback_UNSPECIFIED(0),
    @SerializedName("1")
    EnumTapRadingFeedback_WrongTranslate(1),
    @SerializedName("2")
    EnumTapRadingFeedback_NoReading(2),
    @SerializedName("3")
    EnumTapRadingFeedback_WrongAudio(3),
    @SerializedName("4")
    EnumTapRadingFeedback_WrongPronunciation(4),
    @SerializedName("5")
    EnumTapRadingFeedback_Other(5),
    /**
     * UNRECOGNIZED has no SerializedName, so Gson uses its constant name, and findByValue never
     * returns it for -1.
     */
    UNRECOGNIZED(-1);

    public static final int EnumTapRadingFeedback_NoReading_VALUE = 2;
    public static final int EnumTapRadingFeedback_Other_VALUE = 5;
    public static final int EnumTapRadingFeedback_UNSPECIFIED_VALUE = 0;
    public static final int EnumTapRadingFeedback_WrongAudio_VALUE = 3;
    public static final int EnumTapRadingFeedback_WrongPronunciation_VALUE = 4;
    public static final int EnumTapRadingFeedback_WrongTranslate_VALUE = 1;
    public final int value;

    private PB_Feedback$EnumTapRadingFeedback(int i) {
        this.value = i;
    }

    /**
     * Returns null for any code outside 0 to 5, including -1. For example, findByValue(6) fails
     * the checks for 0 to 4, then i != 5 holds and null is returned.
     */
    public static PB_Feedback$EnumTapRadingFeedback findByValue(int i) {
        if (i == 0) {
            return EnumTapRadingFeedback_UNSPECIFIED;
        }
        if (i == 1) {
            return EnumTapRadingFeedback_WrongTranslate;
        }
        if (i == 2) {
            return EnumTapRadingFeedback_NoReading;
        }
        if (i == 3) {
            return EnumTapRadingFeedback_WrongAudio;
        }
        if (i == 4) {
            return EnumTapRadingFeedback_WrongPronunciation;
        }
        if (i != 5) {
            return null;
        }
        return EnumTapRadingFeedback_Other;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, though its public value field still reads
     * -1 directly.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
