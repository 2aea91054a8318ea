/*
 * How a base error is shown, with each type tied to a wire number that Gson reads as the number's
 * string. getValue throws for UNRECOGNIZED. findByValue returns null for any number outside 0 to
 * 5.
 */
package com.taldatec.user.comm_base.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Base$BaseErrorType {
    @SerializedName("0")
    NONE(0),
    @SerializedName("1")
    TOAST(1),
    @SerializedName("2")
    CONFIRM(2),
    @SerializedName("3")
    CONFIRM_WITHOUT_CANCEL(3),
    @SerializedName("4")
    COMMON(4),
    @SerializedName("5")
    SYSTEM(5),
    UNRECOGNIZED(-1),
    ;

    public final int value;

    public static final int NONE_VALUE = 0;
    public static final int TOAST_VALUE = 1;
    public static final int CONFIRM_VALUE = 2;
    public static final int CONFIRM_WITHOUT_CANCEL_VALUE = 3;
    public static final int COMMON_VALUE = 4;
    public static final int SYSTEM_VALUE = 5;

    PB_Base$BaseErrorType(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return value;
        }
    }

    public static PB_Base$BaseErrorType findByValue(int value) {
        switch (value) {
            case 0:
                return NONE;
            case 1:
                return TOAST;
            case 2:
                return CONFIRM;
            case 3:
                return CONFIRM_WITHOUT_CANCEL;
            case 4:
                return COMMON;
            case 5:
                return SYSTEM;
        }
        // For example, findByValue(6) returns null, and so does findByValue(-1), because -1 has no
        // case.
        return null;
    }
}
