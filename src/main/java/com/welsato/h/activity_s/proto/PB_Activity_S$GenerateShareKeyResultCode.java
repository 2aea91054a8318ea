/*
 * Result codes for share-key generation, each bound to the integer it is sent as. Gson reads and
 * writes them by the quoted digit in @SerializedName. findByValue turns a raw integer back into a
 * constant, and getValue goes the other way but refuses UNRECOGNIZED.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Activity_S$GenerateShareKeyResultCode {
    @SerializedName("0")
    Success(0),
    @SerializedName("1")
    AlreadyGenerated(1),
    @SerializedName("2")
    InvalidInput(2),
    @SerializedName("3")
    UnsafeInput(3),
    @SerializedName("4")
    RunOutOfTemplate(4),
    @SerializedName("5")
    AlreadyTaken(5),
    @SerializedName("6")
    AlreadyHasGroup(6),
    UNRECOGNIZED(-1),
    ;

    /**
     * These static final ints mirror the constructor arguments and are compile-time constants, so
     * they can serve as switch labels.
     */
    public static final int AlreadyGenerated_VALUE = 1;
    public static final int AlreadyHasGroup_VALUE = 6;
    public static final int AlreadyTaken_VALUE = 5;
    public static final int InvalidInput_VALUE = 2;
    public static final int RunOutOfTemplate_VALUE = 4;
    public static final int Success_VALUE = 0;
    public static final int UnsafeInput_VALUE = 3;
    public final int value;


    PB_Activity_S$GenerateShareKeyResultCode(int value) {
        this.value = value;
    }

    public static PB_Activity_S$GenerateShareKeyResultCode findByValue(int i) {
        if (i == 0) {
            return Success;
        } else if (i == 1) {
            return AlreadyGenerated;
        } else if (i == 2) {
            return InvalidInput;
        } else if (i == 3) {
            return UnsafeInput;
        } else if (i == 4) {
            return RunOutOfTemplate;
        } else if (i == 5) {
            return AlreadyTaken;
        } else if (i != 6) {
            return null;
        } else {
            return AlreadyHasGroup;
        }
    }

    /**
     * For example, AlreadyTaken.getValue() returns 5, while calling it on UNRECOGNIZED throws
     * IllegalArgumentException.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
