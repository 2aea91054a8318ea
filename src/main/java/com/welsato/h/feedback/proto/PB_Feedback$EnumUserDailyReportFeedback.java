/*
 * Numeric codes for a daily report feedback choice, stored in value and serialized by Gson as the
 * code in string form. Codes sit in two bands, 1001 to 1003 and 2001 to 2004, plus 0 and 2100.
 * findByValue turns a code into a constant, and getValue turns a constant back into its code.
 */
package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Feedback$EnumUserDailyReportFeedback {
    @SerializedName("0")
    EnumUserDailyReportFeedback_UNSPECIFIED(0),
    @SerializedName("1001")
    EnumUserDailyReportFeedback_Dissatisfied(1001),
    @SerializedName("1002")
    EnumUserDailyReportFeedback_Average(1002),
    @SerializedName("1003")
    EnumUserDailyReportFeedback_Satisfied(1003),
    @SerializedName("2001")
    EnumUserDailyReportFeedback_NotHelpful(2001),
    @SerializedName("2002")
    EnumUserDailyReportFeedback_WrongInfo(2002),
    @SerializedName("2003")
    EnumUserDailyReportFeedback_Deviation(2003),
    @SerializedName("2004")
    EnumUserDailyReportFeedback_WantKnowMore(2004),
    @SerializedName("2100")
    EnumUserDailyReportFeedback_other(2100),
    /**
     * UNRECOGNIZED is the one constant with no SerializedName and no code that findByValue can
     * return.
     */
    UNRECOGNIZED(-1);

    public static final int EnumUserDailyReportFeedback_Average_VALUE = 1002;
    public static final int EnumUserDailyReportFeedback_Deviation_VALUE = 2003;
    public static final int EnumUserDailyReportFeedback_Dissatisfied_VALUE = 1001;
    public static final int EnumUserDailyReportFeedback_NotHelpful_VALUE = 2001;
    public static final int EnumUserDailyReportFeedback_Satisfied_VALUE = 1003;
    public static final int EnumUserDailyReportFeedback_UNSPECIFIED_VALUE = 0;
    public static final int EnumUserDailyReportFeedback_WantKnowMore_VALUE = 2004;
    public static final int EnumUserDailyReportFeedback_WrongInfo_VALUE = 2002;
    public static final int EnumUserDailyReportFeedback_other_VALUE = 2100;
    public final int value;

    private PB_Feedback$EnumUserDailyReportFeedback(int i) {
        this.value = i;
    }

    /**
     * Checks 0 and the 1001 to 1003 band with equality tests, then switches over 2001 to 2004.
     * 2100 is handled inside the default branch: findByValue(2100) falls through the switch,
     * passes the i != 2100 test and returns EnumUserDailyReportFeedback_other. findByValue(2005)
     * or findByValue(1004) returns null.
     */
    public static PB_Feedback$EnumUserDailyReportFeedback findByValue(int i) {
        if (i == 0) {
            return EnumUserDailyReportFeedback_UNSPECIFIED;
        }
        if (i == 1001) {
            return EnumUserDailyReportFeedback_Dissatisfied;
        }
        if (i == 1002) {
            return EnumUserDailyReportFeedback_Average;
        }
        if (i == 1003) {
            return EnumUserDailyReportFeedback_Satisfied;
        }
        switch (i) {
            case 2001:
                return EnumUserDailyReportFeedback_NotHelpful;
            case 2002:
                return EnumUserDailyReportFeedback_WrongInfo;
            case 2003:
                return EnumUserDailyReportFeedback_Deviation;
            case 2004:
                return EnumUserDailyReportFeedback_WantKnowMore;
            default:
                if (i != 2100) {
                    return null;
                }
                return EnumUserDailyReportFeedback_other;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, whose stored value is -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
