/*
 * Maps the numeric PK outcomes 0 to 5 to named constants, read and written by Gson as the strings
 * "0" to "5", with findByValue and getValue converting to and from ints.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Activity_S$PKResult {
    @SerializedName("0")
    PKNotUsed(0),
    // 胜利
    @SerializedName("1")
    PKWin(1),
    // 失败
    @SerializedName("2")
    PKFail(2),
    // 平局
    @SerializedName("3")
    PKEven(3),
    // 都胜利
    @SerializedName("4")
    PKBothWin(4),
    // 都失败
    @SerializedName("5")
    PKBothFail(5),
    /**
     * Has no serialized name, so Gson uses its constant name, and findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    public static final int PKBothFail_VALUE = 5;
    public static final int PKBothWin_VALUE = 4;
    public static final int PKEven_VALUE = 3;
    public static final int PKFail_VALUE = 2;
    public static final int PKNotUsed_VALUE = 0;
    public static final int PKWin_VALUE = 1;
    public final int value;

    private PB_Activity_S$PKResult(int value) {
        this.value = value;
    }

    /**
     * Unknown numbers such as 6 give null.
     */
    public static PB_Activity_S$PKResult findByValue(int value) {
        switch(value) {
        case 0:
            return PKNotUsed;
        case 1:
            return PKWin;
        case 2:
            return PKFail;
        case 3:
            return PKEven;
        case 4:
            return PKBothWin;
        case 5:
            return PKBothFail;
        default:
            return null;
        }
    }

    /**
     * Returns the number, so PKBothWin gives 4; calling it on UNRECOGNIZED throws
     * IllegalArgumentException instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
