package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a homework search item helped (app.sdkimpl.FeedbackSubmitter). No caller shows the
 * numbers, so the constants are numbered in declaration order after UNSPECIFIED 0.
 */
@RpcKeep
public enum PB_Feedback$EnumHomeworkItemFeedback {
    @SerializedName("0")
    EnumHomeworkItemFeedback_UNSPECIFIED(0),
    @SerializedName("1")
    EnumHomeworkItemFeedback_Helpful(1),
    @SerializedName("2")
    EnumHomeworkItemFeedback_NotHelpful(2),
    UNRECOGNIZED(-1);

    public final int value;

    private PB_Feedback$EnumHomeworkItemFeedback(int i) {
        this.value = i;
    }

    public static PB_Feedback$EnumHomeworkItemFeedback findByValue(int i) {
        switch (i) {
            case 0:
                return EnumHomeworkItemFeedback_UNSPECIFIED;
            case 1:
                return EnumHomeworkItemFeedback_Helpful;
            case 2:
                return EnumHomeworkItemFeedback_NotHelpful;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED instead of exposing its -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
