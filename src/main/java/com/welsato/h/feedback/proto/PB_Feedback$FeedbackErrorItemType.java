/*
 * Numeric codes for the kind of item a feedback or error report refers to, running from 0 to 15
 * without gaps, with UNRECOGNIZED at -1. Each constant stores its code in value, and Gson writes
 * it as that code in string form. findByValue and getValue convert between code and constant.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$FeedbackErrorItemType {
    /**
     * Code 0 is named Reserved rather than UNSPECIFIED as in the other enums here, but
     * findByValue(0) still returns it like any other listed code.
     */
    @SerializedName("0")
    Reserved(0),
    @SerializedName("1")
    PageSearchItem(1),
    @SerializedName("2")
    WrongItem(2),
    @SerializedName("3")
    CorrectionItem(3),
    @SerializedName("4")
    PracticeItem(4),
    @SerializedName("5")
    QuestionSearchItem(5),
    @SerializedName("6")
    ManualCorrectionContent(6),
    @SerializedName("7")
    ManualCorrectionActivity(7),
    @SerializedName("8")
    SingleQuestionSearch(8),
    @SerializedName("9")
    TapReading(9),
    @SerializedName("10")
    Dictation(10),
    @SerializedName("11")
    SchoolUpdate(11),
    @SerializedName("12")
    UserWeeklyReport(12),
    @SerializedName("13")
    ImageSearchReport(13),
    @SerializedName("14")
    UserDailyReport(14),
    @SerializedName("15")
    BishenArticleReport(15),
    /**
     * UNRECOGNIZED is outside the 0 to 15 range and has no SerializedName, so Gson uses its
     * constant name.
     */
    UNRECOGNIZED(-1);

    /**
     * The _VALUE constants are listed alphabetically, not by code. Each must match the value
     * passed to its enum constant; for example, TapReading_VALUE and TapReading are both 9.
     */
    public static final int BishenArticleReport_VALUE = 15;
    public static final int CorrectionItem_VALUE = 3;
    public static final int Dictation_VALUE = 10;
    public static final int ImageSearchReport_VALUE = 13;
    public static final int ManualCorrectionActivity_VALUE = 7;
    public static final int ManualCorrectionContent_VALUE = 6;
    public static final int PageSearchItem_VALUE = 1;
    public static final int PracticeItem_VALUE = 4;
    public static final int QuestionSearchItem_VALUE = 5;
    public static final int Reserved_VALUE = 0;
    public static final int SchoolUpdate_VALUE = 11;
    public static final int SingleQuestionSearch_VALUE = 8;
    public static final int TapReading_VALUE = 9;
    public static final int UserDailyReport_VALUE = 14;
    public static final int UserWeeklyReport_VALUE = 12;
    public static final int WrongItem_VALUE = 2;
    public final int value;

    private PB_Feedback$FeedbackErrorItemType(int i) {
        this.value = i;
    }

    /**
     * A single switch covers every code from 0 to 15. Any int outside that range, such as -1 or
     * 16, returns null, so callers need a null check before calling getValue on the result.
     */
    public static PB_Feedback$FeedbackErrorItemType findByValue(int i) {
        switch (i) {
            case 0:
                return Reserved;
            case 1:
                return PageSearchItem;
            case 2:
                return WrongItem;
            case 3:
                return CorrectionItem;
            case 4:
                return PracticeItem;
            case 5:
                return QuestionSearchItem;
            case 6:
                return ManualCorrectionContent;
            case 7:
                return ManualCorrectionActivity;
            case 8:
                return SingleQuestionSearch;
            case 9:
                return TapReading;
            case 10:
                return Dictation;
            case 11:
                return SchoolUpdate;
            case 12:
                return UserWeeklyReport;
            case 13:
                return ImageSearchReport;
            case 14:
                return UserDailyReport;
            case 15:
                return BishenArticleReport;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
