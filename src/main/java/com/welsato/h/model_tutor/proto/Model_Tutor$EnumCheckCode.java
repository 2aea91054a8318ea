/*
 * Maps check outcomes to codes in which 0 is success and each failure is a negative number. Gson
 * writes each constant as its code string, and getValue and findByValue convert between constant
 * and code.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$EnumCheckCode {
    @SerializedName("0")
    SUCCESS(0),
    @SerializedName("-1000")
    CHECK_MESSAGE_ERROR(-1000),
    @SerializedName("-1100")
    CHECK_MESSAGE_HANDLER_ERROR(-1100),
    @SerializedName("-1101")
    CHECK_MESSAGE_RPC_FAIL_ERROR(-1101),
    @SerializedName("-2000")
    CONTENT_FORMAT_ERROR(-2000),
    /**
     * UNRECOGNIZED's -1 collides with no real code, and findByValue(-1) returns null rather than
     * UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    public static final int CHECK_MESSAGE_ERROR_VALUE = -1000;
    public static final int CHECK_MESSAGE_HANDLER_ERROR_VALUE = -1100;
    public static final int CHECK_MESSAGE_RPC_FAIL_ERROR_VALUE = -1101;
    public static final int CONTENT_FORMAT_ERROR_VALUE = -2000;
    public static final int SUCCESS_VALUE = 0;
    public final int value;

    private Model_Tutor$EnumCheckCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * The cases are distinct, so their order doesn't matter; -1100 and -1101 differ by one and map
     * to different constants, while a code such as -1102 returns null.
     */
    public static Model_Tutor$EnumCheckCode findByValue(int value) {
        switch(value) {
            case -2000:
                return CONTENT_FORMAT_ERROR;
            case -1100:
                return CHECK_MESSAGE_HANDLER_ERROR;
            case -1101:
                return CHECK_MESSAGE_RPC_FAIL_ERROR;
            case -1000:
                return CHECK_MESSAGE_ERROR;
            case 0:
                return SUCCESS;
            default:
                return null;
        }
    }
}
