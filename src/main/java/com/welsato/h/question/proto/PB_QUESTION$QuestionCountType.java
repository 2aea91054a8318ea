/*
 * Maps question count categories to fixed integer codes. findByValue turns a code into a constant,
 * and getValue turns a constant back into its code. UNRECOGNIZED lies outside both directions of
 * that mapping.
 */
package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_QUESTION$QuestionCountType {
    /**
     * Gson writes each constant as its numeric string, so PENDING becomes "2"; UNRECOGNIZED has no
     * annotation, so Gson uses its name.
     */
    @SerializedName("0")
    INVALID_COUNT_TYPE(0),
    @SerializedName("1")
    NEW_ANSWERS(1),
    @SerializedName("2")
    PENDING(2),
    @SerializedName("3")
    PROCESSING(3),
    @SerializedName("4")
    GROUPING(4),
    UNRECOGNIZED(-1);

    public final int value;

    public static final int INVALID_COUNT_TYPE_VALUE = 0;
    public static final int NEW_ANSWERS_VALUE = 1;
    public static final int PENDING_VALUE = 2;
    public static final int PROCESSING_VALUE = 3;
    public static final int GROUPING_VALUE = 4;

    private PB_QUESTION$QuestionCountType(int value) {
        this.value = value;
    }

    /**
     * Only codes 0 to 4 map to constants. Any other code, including -1, returns null rather than
     * UNRECOGNIZED; for example, findByValue(7) is null.
     */
    public static PB_QUESTION$QuestionCountType findByValue(int questionCountType) {
        switch (questionCountType) {
            case INVALID_COUNT_TYPE_VALUE:
                return INVALID_COUNT_TYPE;
            case NEW_ANSWERS_VALUE:
                return NEW_ANSWERS;
            case PENDING_VALUE:
                return PENDING;
            case PROCESSING_VALUE:
                return PROCESSING;
            case GROUPING_VALUE:
                return GROUPING;
            default:
                return null;
        }
    }

    public final int getValue() {
        // Keeps the sentinel -1 from escaping, so callers only ever get codes 0 to 4.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
