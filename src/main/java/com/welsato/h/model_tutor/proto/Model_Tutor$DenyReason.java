/*
 * Enumerates reasons with codes in steps of ten from 10 to 80, plus 0 for unspecified. Gson writes
 * each constant as its code string, getValue gives the code and findByValue maps a code back. The
 * two methods round-trip for every constant except UNRECOGNIZED.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$DenyReason {
    @SerializedName("0")
    DenyReason_UNSPECIFIED(0),
    @SerializedName("10")
    DenyReason_ImageUnqualified(10),
    @SerializedName("20")
    DenyReason_ImageIrrelevant(20),
    @SerializedName("30")
    DenyReason_QuestionIncomplete(30),
    @SerializedName("40")
    DenyReason_MoreThanOneQuestion(40),
    @SerializedName("50")
    DenyReason_WrongGrade(50),
    @SerializedName("60")
    DenyReason_WrongSubject(60),
    @SerializedName("70")
    DenyReason_WrongLanguage(70),
    @SerializedName("80")
    DenyReason_TeacherAnsweredOvertime(80),
    UNRECOGNIZED(-1);

    /**
     * These compile-time ints must match the numbers passed to the constructors and the
     * SerializedName strings, since nothing in the class checks that they agree.
     */
    public static final int DenyReason_ImageIrrelevant_VALUE = 20;
    public static final int DenyReason_ImageUnqualified_VALUE = 10;
    public static final int DenyReason_MoreThanOneQuestion_VALUE = 40;
    public static final int DenyReason_QuestionIncomplete_VALUE = 30;
    public static final int DenyReason_TeacherAnsweredOvertime_VALUE = 80;
    public static final int DenyReason_UNSPECIFIED_VALUE = 0;
    public static final int DenyReason_WrongGrade_VALUE = 50;
    public static final int DenyReason_WrongLanguage_VALUE = 70;
    public static final int DenyReason_WrongSubject_VALUE = 60;
    /**
     * The value is fixed per constant when it is constructed; UNRECOGNIZED stores -1, but getValue
     * throws instead of returning it.
     */
    public final int value;

    private Model_Tutor$DenyReason(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Only exact multiples of ten from 0 to 80 match; 15, 90 or -1 all return null, so a raw code
     * taken from a message must be null-checked before use.
     */
    public static Model_Tutor$DenyReason findByValue(int value) {
        switch(value) {
            case 0:
                return DenyReason_UNSPECIFIED;
            case 10:
                return DenyReason_ImageUnqualified;
            case 20:
                return DenyReason_ImageIrrelevant;
            case 30:
                return DenyReason_QuestionIncomplete;
            case 40:
                return DenyReason_MoreThanOneQuestion;
            case 50:
                return DenyReason_WrongGrade;
            case 60:
                return DenyReason_WrongSubject;
            case 70:
                return DenyReason_WrongLanguage;
            case 80:
                return DenyReason_TeacherAnsweredOvertime;
            default:
                return null;
        }
    }
}
