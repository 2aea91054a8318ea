/*
 * Numeric codes for a weekly report feedback choice, using the same bands as the daily report
 * codes: 0, then 1001 to 1003, then 2001 upward. Here the second band runs without gaps from 2001
 * to 2007, with no code beyond it. Equal numbers do not mean equal choices across the two enums:
 * 2002 is WrongInfo in the daily enum but SummaryNotInPlace here, and Deviation is 2003 there but
 * 2006 here.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$EnumUserWeeklyReportFeedback {
    @SerializedName("0")
    EnumUserWeeklyReportFeedback_UNSPECIFIED(0),
    @SerializedName("1001")
    EnumUserWeeklyReportFeedback_Dissatisfied(1001),
    @SerializedName("1002")
    EnumUserWeeklyReportFeedback_Average(1002),
    @SerializedName("1003")
    EnumUserWeeklyReportFeedback_Satisfied(1003),
    @SerializedName("2001")
    EnumUserWeeklyReportFeedback_NotHelpful(2001),
    @SerializedName("2002")
    EnumUserWeeklyReportFeedback_SummaryNotInPlace(2002),
    @SerializedName("2003")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentNum(2003),
    @SerializedName("2004")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentTime(2004),
    @SerializedName("2005")
    EnumUserWeeklyReportFeedback_IncorrectImageOrVideo(2005),
    @SerializedName("2006")
    EnumUserWeeklyReportFeedback_Deviation(2006),
    @SerializedName("2007")
    EnumUserWeeklyReportFeedback_WantKnowMore(2007),
    /**
     * UNRECOGNIZED carries -1 and is serialized under its own constant name, since it has no
     * SerializedName.
     */
    UNRECOGNIZED(-1);

    /**
     * Each _VALUE constant repeats the code of the enum constant with the same suffix; for
     * example, Deviation_VALUE and Deviation's value are both 2006. Changing a code means changing
     * both places.
     */
    public static final int EnumUserWeeklyReportFeedback_Average_VALUE = 1002;
    public static final int EnumUserWeeklyReportFeedback_Deviation_VALUE = 2006;
    public static final int EnumUserWeeklyReportFeedback_Dissatisfied_VALUE = 1001;
    public static final int EnumUserWeeklyReportFeedback_IncorrectAssignmentNum_VALUE = 2003;
    public static final int EnumUserWeeklyReportFeedback_IncorrectAssignmentTime_VALUE = 2004;
    public static final int EnumUserWeeklyReportFeedback_IncorrectImageOrVideo_VALUE = 2005;
    public static final int EnumUserWeeklyReportFeedback_NotHelpful_VALUE = 2001;
    public static final int EnumUserWeeklyReportFeedback_Satisfied_VALUE = 1003;
    public static final int EnumUserWeeklyReportFeedback_SummaryNotInPlace_VALUE = 2002;
    public static final int EnumUserWeeklyReportFeedback_UNSPECIFIED_VALUE = 0;
    public static final int EnumUserWeeklyReportFeedback_WantKnowMore_VALUE = 2007;
    public final int value;

    private PB_Feedback$EnumUserWeeklyReportFeedback(int i) {
        this.value = i;
    }

    /**
     * Resolves 0 and 1001 to 1003 by equality tests and 2001 to 2007 by a switch. Anything else
     * returns null, for example 1004, 2008 or -1, so no code maps to UNRECOGNIZED.
     */
    public static PB_Feedback$EnumUserWeeklyReportFeedback findByValue(int i) {
        if (i == 0) {
            return EnumUserWeeklyReportFeedback_UNSPECIFIED;
        }
        if (i == 1001) {
            return EnumUserWeeklyReportFeedback_Dissatisfied;
        }
        if (i == 1002) {
            return EnumUserWeeklyReportFeedback_Average;
        }
        if (i == 1003) {
            return EnumUserWeeklyReportFeedback_Satisfied;
        }
        switch (i) {
            case 2001:
                return EnumUserWeeklyReportFeedback_NotHelpful;
            case 2002:
                return EnumUserWeeklyReportFeedback_SummaryNotInPlace;
            case 2003:
                return EnumUserWeeklyReportFeedback_IncorrectAssignmentNum;
            case 2004:
                return EnumUserWeeklyReportFeedback_IncorrectAssignmentTime;
            case 2005:
                return EnumUserWeeklyReportFeedback_IncorrectImageOrVideo;
            case 2006:
                return EnumUserWeeklyReportFeedback_Deviation;
            case 2007:
                return EnumUserWeeklyReportFeedback_WantKnowMore;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED and returns value for every other constant.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
