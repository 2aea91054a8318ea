/*
 * Maps question status numbers 0 to 14 to constants, with UNRECOGNIZED (-1) for any number outside
 * that range. Gson writes each constant as its number in string form, from "0" for INVALID_STATUS
 * to "14" for GROUPING_FAILED; UNRECOGNIZED has no annotation and falls back to its name. getValue
 * and findByValue convert between constants and numbers. The _VALUE constants repeat the numbers
 * for switch labels, so adding a status means adding the constructor value, its SerializedName, a
 * findByValue case and a _VALUE constant.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum MODEL_QUESTION$StatusType {
    @SerializedName("0")
    INVALID_STATUS(0),
    @SerializedName("1")
    CREATED(1),
    @SerializedName("2")
    INVITING(2),
    @SerializedName("3")
    SOLVING(3),
    @SerializedName("4")
    UNREAD(4),
    @SerializedName("5")
    UPDATED(5),
    @SerializedName("6")
    CHECKED(6),
    @SerializedName("7")
    WRONG_QUESTION(7),
    @SerializedName("8")
    REVIEWING(8),
    @SerializedName("9")
    REVIEW_PASSED(9),
    @SerializedName("10")
    WAITING(10),
    @SerializedName("11")
    INVITING_FAILED(11),
    @SerializedName("12")
    REVISED(12),
    @SerializedName("13")
    GROUPING(13),
    @SerializedName("14")
    GROUPING_FAILED(14),
    UNRECOGNIZED(-1);

    public final int value;

    MODEL_QUESTION$StatusType(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED; every other constant returns the number it
     * was built with.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Each number from 0 to 14 has its own case: findByValue(10) returns WAITING and
     * findByValue(14) returns GROUPING_FAILED. Anything else, such as 15 or -1, returns null
     * rather than UNRECOGNIZED, so callers that read raw ints must check for null.
     */
    public static MODEL_QUESTION$StatusType findByValue(int value) {
        switch (value) {
            case 0:
                return INVALID_STATUS;
            case 1:
                return CREATED;
            case 2:
                return INVITING;
            case 3:
                return SOLVING;
            case 4:
                return UNREAD;
            case 5:
                return UPDATED;
            case 6:
                return CHECKED;
            case 7:
                return WRONG_QUESTION;
            case 8:
                return REVIEWING;
            case 9:
                return REVIEW_PASSED;
            case 10:
                return WAITING;
            case 11:
                return INVITING_FAILED;
            case 12:
                return REVISED;
            case 13:
                return GROUPING;
            case 14:
                return GROUPING_FAILED;
            default:
                return null;
        }
    }

    /**
     * These int copies must match the constructor numbers above, since nothing in this enum checks
     * that they agree.
     */
    public static final int INVALID_STATUS_VALUE = 0;
    public static final int CREATED_VALUE = 1;
    public static final int INVITING_VALUE = 2;
    public static final int SOLVING_VALUE = 3;
    public static final int UNREAD_VALUE = 4;
    public static final int UPDATED_VALUE = 5;
    public static final int CHECKED_VALUE = 6;
    public static final int WRONG_QUESTION_VALUE = 7;
    public static final int REVIEWING_VALUE = 8;
    public static final int REVIEW_PASSED_VALUE = 9;
    public static final int WAITING_VALUE = 10;
    public static final int INVITING_FAILED_VALUE = 11;
    public static final int REVISED_VALUE = 12;
    public static final int GROUPING_VALUE = 13;
    public static final int GROUPING_FAILED_VALUE = 14;
}
