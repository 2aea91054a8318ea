/*
 * Maps the numeric PK progress states 0 to 4 to named constants, with Gson string names "0" to "4"
 * and int conversion through findByValue and getValue.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Activity_S$PKStatus {
    @SerializedName("0")
    NotUsed(0),
    // 组队中
    @SerializedName("1")
    GroupStarted(1),
    // 已组队
    @SerializedName("2")
    GroupCompleted(2),
    // PK中
    @SerializedName("3")
    PKActing(3),
    // PK结束
    @SerializedName("4")
    PKFinished(4),
    /**
     * Without a serialized name, Gson uses the text UNRECOGNIZED.
     */
    UNRECOGNIZED(-1);

    public static final int GroupCompleted_VALUE = 2;
    public static final int GroupStarted_VALUE = 1;
    public static final int NotUsed_VALUE = 0;
    public static final int PKActing_VALUE = 3;
    public static final int PKFinished_VALUE = 4;
    public final int value;

    private PB_Activity_S$PKStatus(int value) {
        this.value = value;
    }

    /**
     * findByValue(2) gives GroupCompleted, while numbers outside 0 to 4, including -1, give null
     * and never UNRECOGNIZED.
     */
    public static PB_Activity_S$PKStatus findByValue(int value) {
        switch(value) {
        case 0:
            return NotUsed;
        case 1:
            return GroupStarted;
        case 2:
            return GroupCompleted;
        case 3:
            return PKActing;
        case 4:
            return PKFinished;
        default:
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, so guard before calling it on a value that
     * may be unknown.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
