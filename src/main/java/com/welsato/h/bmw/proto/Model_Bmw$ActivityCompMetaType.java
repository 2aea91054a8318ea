/*
 * Enum of component kinds in which each constant holds the int code stored in component meta type
 * fields, and Gson writes each known constant as its code in string form. getValue and findByValue
 * convert between constants and codes, and the *_VALUE ints mirror those codes for use where a
 * constant expression is needed.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Bmw$ActivityCompMetaType {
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
     * Catch-all holding -1; it has no serialized name, and getValue throws for it instead of
     * returning -1.
     */
    UNRECOGNIZED(-1);

    public final int value;

    /**
     * These ints duplicate the constructor codes above, so adding or renumbering a kind means
     * updating both places and the switch below.
     */
    public final static int ActivityCompMetaType_Reserved_VALUE = 0;
    public final static int ActivityCompMetaType_Rule_VALUE = 1;
    public final static int ActivityCompMetaType_Action_VALUE = 2;
    public final static int ActivityCompMetaType_Cond_VALUE = 3;
    public final static int ActivityCompMetaType_Reward_VALUE = 4;
    public final static int ActivityCompMetaType_Stage_VALUE = 5;
    public final static int ActivityCompMetaType_Finish_VALUE = 6;
    public final static int ActivityCompMetaType_Terminate_VALUE = 7;
    public final static int ActivityCompMetaType_Lottery_VALUE = 8;
    public final static int ActivityCompMetaType_Whitelist_VALUE = 9;

    private Model_Bmw$ActivityCompMetaType(int value) {
        this.value = value;
    }

    /**
     * Yields the stored code, for example 8 for Lottery; calling it on UNRECOGNIZED throws
     * IllegalArgumentException.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Looks a code up through an explicit switch, for example 3 gives Cond; codes other than 0 to
     * 9 return null rather than UNRECOGNIZED.
     */
    public static Model_Bmw$ActivityCompMetaType findByValue(int value) {
        switch (value) {
            case 0: {
                return ActivityCompMetaType_Reserved;
            }
            case 1: {
                return ActivityCompMetaType_Rule;
            }
            case 2: {
                return ActivityCompMetaType_Action;
            }
            case 3: {
                return ActivityCompMetaType_Cond;
            }
            case 4: {
                return ActivityCompMetaType_Reward;
            }
            case 5: {
                return ActivityCompMetaType_Stage;
            }
            case 6: {
                return ActivityCompMetaType_Finish;
            }
            case 7: {
                return ActivityCompMetaType_Terminate;
            }
            case 8: {
                return ActivityCompMetaType_Lottery;
            }
            case 9: {
                return ActivityCompMetaType_Whitelist;
            }
            default: {
                return null;
            }
        }
    }


}
