/*
 * Enumerates a reserved zero and nine component kinds, Rule through Whitelist, each bound to an
 * int code from 0 to 9, plus UNRECOGNIZED at -1. findByValue turns a code into a constant and
 * getValue turns it back. The _VALUE constants give the same codes as compile-time ints for switch
 * labels and comparisons with raw int fields.
 */
package com.taldatec.user.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityCompMetaType {
    /**
     * With Gson, each constant is written and read as its code in string form, for example
     * Whitelist as "9", rather than by its Java name.
     */
    @SerializedName("0")
    ActivityCompMetaType_Reserved(0),
    @SerializedName("1")
    ActivityCompMetaType_Rule(1),
    @SerializedName("2")
    ActivityCompMetaType_Action(2),
    @SerializedName("3")
    ActivityCompMetaType_Cond(3),
    @SerializedName("4")
    ActivityCompMetaType_Reward(4),
    @SerializedName("5")
    ActivityCompMetaType_Stage(5),
    @SerializedName("6")
    ActivityCompMetaType_Finish(6),
    @SerializedName("7")
    ActivityCompMetaType_Terminate(7),
    @SerializedName("8")
    ActivityCompMetaType_Lottery(8),
    @SerializedName("9")
    ActivityCompMetaType_Whitelist(9),
    /**
     * Has no SerializedName, so Gson uses the name UNRECOGNIZED; its public value field holds -1.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int ActivityCompMetaType_Reserved_VALUE = 0;

    public static final int ActivityCompMetaType_Rule_VALUE = 1;

    public static final int ActivityCompMetaType_Action_VALUE = 2;

    public static final int ActivityCompMetaType_Cond_VALUE = 3;

    public static final int ActivityCompMetaType_Reward_VALUE = 4;

    public static final int ActivityCompMetaType_Stage_VALUE = 5;

    public static final int ActivityCompMetaType_Finish_VALUE = 6;

    public static final int ActivityCompMetaType_Terminate_VALUE = 7;

    public static final int ActivityCompMetaType_Lottery_VALUE = 8;

    public static final int ActivityCompMetaType_Whitelist_VALUE = 9;

    public final int value;

    private Model_Bmw$ActivityCompMetaType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any code outside 0 to 9, including -1, so it never yields UNRECOGNIZED;
     * findByValue(8) returns Lottery, and findByValue(10) returns null.
     */
    public static Model_Bmw$ActivityCompMetaType findByValue(int value) {
        switch (value) {
            case 0:
                return ActivityCompMetaType_Reserved;
            case 1:
                return ActivityCompMetaType_Rule;
            case 2:
                return ActivityCompMetaType_Action;
            case 3:
                return ActivityCompMetaType_Cond;
            case 4:
                return ActivityCompMetaType_Reward;
            case 5:
                return ActivityCompMetaType_Stage;
            case 6:
                return ActivityCompMetaType_Finish;
            case 7:
                return ActivityCompMetaType_Terminate;
            case 8:
                return ActivityCompMetaType_Lottery;
            case 9:
                return ActivityCompMetaType_Whitelist;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1; otherwise it
     * returns value, so findByValue(8).getValue() gives 8.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
