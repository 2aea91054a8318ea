/*
 * Lists the business module codes, each holding its wire number. Gson writes each constant as that
 * number in string form through its serialized name. findByValue maps a number back to a constant,
 * and getValue reads the number out but refuses UNRECOGNIZED.
 */
package com.welsato.h.model_reach.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Reach$BizMod {
    @SerializedName("0")
    BIZ_MOD_NOT_USED(0),
    @SerializedName("21")
    BIZ_MOD_PARENTS_COMMUNITY(21),
    @SerializedName("22")
    BIZ_MOD_SELF_LEARNING(22),
    @SerializedName("23")
    BIZ_MOD_STUDENT_EXERCISE(23),
    @SerializedName("25")
    BIZ_MOD_TUITION(25),
    @SerializedName("50")
    BIZ_MOD_EV_PUSH(50),
    /**
     * This constant has no serialized name, so Gson falls back to the constant's name. findByValue
     * never returns it, and getValue throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int BIZ_MOD_EV_PUSH_VALUE = 50;
    public static final int BIZ_MOD_NOT_USED_VALUE = 0;
    public static final int BIZ_MOD_PARENTS_COMMUNITY_VALUE = 21;
    public static final int BIZ_MOD_SELF_LEARNING_VALUE = 22;
    public static final int BIZ_MOD_STUDENT_EXERCISE_VALUE = 23;
    public static final int BIZ_MOD_TUITION_VALUE = 25;
    public final int value;

    Model_Reach$BizMod(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static com.welsato.h.model_reach.proto.Model_Reach$BizMod findByValue(int value) {
        // Numbers outside the six listed cases return null, not UNRECOGNIZED: findByValue(24) and
        // findByValue(-1) both give null, so callers need a null check.
        switch (value) {
        case 0: return BIZ_MOD_NOT_USED;
        case 21: return BIZ_MOD_PARENTS_COMMUNITY;
        case 22: return BIZ_MOD_SELF_LEARNING;
        case 23: return BIZ_MOD_STUDENT_EXERCISE;
        case 25: return BIZ_MOD_TUITION;
        case 50: return BIZ_MOD_EV_PUSH;
        default: return null;
        }
    }

    /**
    * @return The numeric wire value of this enum entry.
    */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
