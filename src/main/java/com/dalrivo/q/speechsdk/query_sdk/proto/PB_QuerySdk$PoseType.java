/*
 * Lists pose types, each with a fixed number from 0 to 6 plus UNRECOGNIZED at -1. Gson writes
 * known constants as their numbers in text form through SerializedName. findByValue maps a number
 * back, and getValue returns it. Ints such as PoseDetectionResp.pose can be converted through
 * findByValue.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_QuerySdk$PoseType {
    @SerializedName("0")
    PoseType_UNUSED(0),
    @SerializedName("1")
    PoseType_Standard(1),
    @SerializedName("2")
    PoseType_LeanBody(2),
    @SerializedName("3")
    PoseType_LeanHead(3),
    @SerializedName("4")
    PoseType_HangHead(4),
    @SerializedName("5")
    PoseType_GetDown(5),
    @SerializedName("6")
    PoseType_LeaveSeat(6),
    /**
     * No SerializedName, so Gson writes it by name. Its -1 is never returned by getValue.
     */
    UNRECOGNIZED(-1);
    
    /**
     * Must match the constructor arguments above, in the same way as the cases in findByValue.
     */
    public static final int PoseType_GetDown_VALUE = 5;
    public static final int PoseType_HangHead_VALUE = 4;
    public static final int PoseType_LeanBody_VALUE = 2;
    public static final int PoseType_LeanHead_VALUE = 3;
    public static final int PoseType_LeaveSeat_VALUE = 6;
    public static final int PoseType_Standard_VALUE = 1;
    public static final int PoseType_UNUSED_VALUE = 0;
    public final int value;

    /**
     * Returns null for any number outside 0 to 6. For example, findByValue(-1) is null, not
     * UNRECOGNIZED, while findByValue(0) is PoseType_UNUSED.
     */
    public static PB_QuerySdk$PoseType findByValue(int i) {
        switch (i) {
            case 0:
                return PoseType_UNUSED;
            case 1:
                return PoseType_Standard;
            case 2:
                return PoseType_LeanBody;
            case 3:
                return PoseType_LeanHead;
            case 4:
                return PoseType_HangHead;
            case 5:
                return PoseType_GetDown;
            case 6:
                return PoseType_LeaveSeat;
            default:
                return null;
        }
    }

    private PB_QuerySdk$PoseType(int i) {
        this.value = i;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED, so -1 never leaves as a pose number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
