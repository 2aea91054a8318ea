/*
 * Chooses between two actions by code, 0 for STOP and 10 for PICKUP. getValue and findByValue
 * convert between a constant and its code, and Gson writes each code as a string.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$ExamineTimeoutAction {
    /**
     * STOP holds 0, so an int field left at its default maps to STOP through findByValue; any code
     * other than 0 and 10 maps to null.
     */
    @SerializedName("0")
    ExamineTimeoutAction_STOP(0),
    @SerializedName("10")
    ExamineTimeoutAction_PICKUP(10),
    UNRECOGNIZED(-1);

    public static final int ExamineTimeoutAction_PICKUP_VALUE = 10;
    public static final int ExamineTimeoutAction_STOP_VALUE = 0;
    public final int value;

    private Model_Tutor$ExamineTimeoutAction(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static Model_Tutor$ExamineTimeoutAction findByValue(int value) {
        switch(value) {
            case 0:
                return ExamineTimeoutAction_STOP;
            case 10:
                return ExamineTimeoutAction_PICKUP;
            default:
                return null;
        }
    }
}
