/*
 * Enum of the status codes 0, 1, 2, 3 and 100 plus UNRECOGNIZED. findByValue maps a number to its
 * constant, getValue maps it back, and Gson reads constants by their SerializedName strings.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Ehs_Learning$CorrectStatus {
    @SerializedName("0")
    ItemStatus_Unknown(0),
    @SerializedName("1")
    ItemStatus_True(1),
    @SerializedName("2")
    ItemStatus_False(2),
    @SerializedName("3")
    ItemStatus_Half(3),
    /**
     * The numbers skip from 3 to 100, so 4 through 99 have no constant.
     */
    @SerializedName("100")
    ItemStatus_Uncorrected(100),
    UNRECOGNIZED(-1);
    
    public static final int ItemStatus_False_VALUE = 2;
    public static final int ItemStatus_Half_VALUE = 3;
    public static final int ItemStatus_True_VALUE = 1;
    public static final int ItemStatus_Uncorrected_VALUE = 100;
    public static final int ItemStatus_Unknown_VALUE = 0;
    public final int value;

    private PB_Ehs_Learning$CorrectStatus(int i) {
        this.value = i;
    }

    /**
     * Tests each known code in turn, and any other number returns null. For example,
     * findByValue(50) is null, and so is findByValue(-1).
     */
    public static PB_Ehs_Learning$CorrectStatus findByValue(int i) {
        if (i == 0) {
            return ItemStatus_Unknown;
        }
        if (i == 1) {
            return ItemStatus_True;
        }
        if (i == 2) {
            return ItemStatus_False;
        }
        if (i == 3) {
            return ItemStatus_Half;
        }
        if (i != 100) {
            return null;
        }
        return ItemStatus_Uncorrected;
    }

    /**
     * Throws IllegalArgumentException only for UNRECOGNIZED.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
