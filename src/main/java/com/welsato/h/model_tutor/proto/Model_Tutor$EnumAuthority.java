/*
 * Lists outcome codes for an authority check, ranging from 0 and 1 up through 60 in steps of ten,
 * plus 1010. Gson writes each constant as its code string, getValue returns the code and
 * findByValue maps a code back to a constant, or to null for any code not listed.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$EnumAuthority {
    @SerializedName("0")
    EnumAuthority_UNSPECIFIED(0),
    /**
     * SUCCESS is 1, not 0; 0 belongs to UNSPECIFIED, so an int field left at its default maps to
     * UNSPECIFIED rather than SUCCESS.
     */
    @SerializedName("1")
    EnumAuthority_SUCCESS(1),
    @SerializedName("10")
    EnumAuthority_NOT_LOGIN(10),
    @SerializedName("20")
    EnumAuthority_NO_COUNT(20),
    @SerializedName("30")
    EnumAuthority_OUT_TIME(30),
    @SerializedName("40")
    EnumAuthority_HAVE_QUESTION(40),
    @SerializedName("50")
    EnumAuthority_IS_TEACHER(50),
    @SerializedName("60")
    EnumAuthority_USER_FORBIDDEN(60),
    /**
     * WAIT_QUEUE_LIMIT uses 1010, outside the step-of-ten run of the other codes, so the codes
     * can't be treated as a contiguous range: findByValue(1010) returns this constant, while
     * findByValue(70) returns null.
     */
    @SerializedName("1010")
    EnumAuthority_WAIT_QUEUE_LIMIT(1010),
    UNRECOGNIZED(-1);

    public static final int EnumAuthority_HAVE_QUESTION_VALUE = 40;
    public static final int EnumAuthority_IS_TEACHER_VALUE = 50;
    public static final int EnumAuthority_NOT_LOGIN_VALUE = 10;
    public static final int EnumAuthority_NO_COUNT_VALUE = 20;
    public static final int EnumAuthority_OUT_TIME_VALUE = 30;
    public static final int EnumAuthority_SUCCESS_VALUE = 1;
    public static final int EnumAuthority_UNSPECIFIED_VALUE = 0;
    public static final int EnumAuthority_USER_FORBIDDEN_VALUE = 60;
    public static final int EnumAuthority_WAIT_QUEUE_LIMIT_VALUE = 1010;
    public final int value;

    private Model_Tutor$EnumAuthority(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED, so code that may hold that constant must test for it before asking
     * for a number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static Model_Tutor$EnumAuthority findByValue(int value) {
        switch(value) {
            case 0:
                return EnumAuthority_UNSPECIFIED;
            case 1:
                return EnumAuthority_SUCCESS;
            case 10:
                return EnumAuthority_NOT_LOGIN;
            case 20:
                return EnumAuthority_NO_COUNT;
            case 30:
                return EnumAuthority_OUT_TIME;
            case 40:
                return EnumAuthority_HAVE_QUESTION;
            case 50:
                return EnumAuthority_IS_TEACHER;
            case 60:
                return EnumAuthority_USER_FORBIDDEN;
            case 1010:
                return EnumAuthority_WAIT_QUEUE_LIMIT;
            default:
                return null;
        }
    }
}
