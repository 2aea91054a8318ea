/*
 * Maps numeric error codes to named constants in both directions. Each constant stores its number,
 * and Gson reads and writes the constant as the quoted number in @SerializedName. findByValue
 * turns a raw int back into a constant. UNRECOGNIZED holds -1, has no @SerializedName and is
 * refused by getValue.
 */
package com.dalrivo.q.speechsdk.comm_base.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Base$BaseErrorCode {
    @SerializedName("0")
    ErrOK(0),
    @SerializedName("1")
    ErrParamWrong(1),
    @SerializedName("2")
    ErrSessionExpired(2),
    @SerializedName("3")
    ErrNoPermission(3),
    @SerializedName("4")
    ErrDupOper(4),
    @SerializedName("5")
    ErrForceUpdate(5),
    @SerializedName("2000")
    ErrNeedBindGGK(2000),
    UNRECOGNIZED(-1);

    /**
     * These are compile-time copies of the numbers, so they can serve as switch case labels, which
     * the constants' value fields cannot.
     */
    public static final int ErrOK_VALUE = 0;
    public static final int ErrParamWrong_VALUE = 1;
    public static final int ErrSessionExpired_VALUE = 2;
    public static final int ErrNoPermission_VALUE = 3;
    public static final int ErrDupOper_VALUE = 4;
    public static final int ErrForceUpdate_VALUE = 5;
    public static final int ErrNeedBindGGK_VALUE = 2000;

    /**
     * Returns null, not UNRECOGNIZED, for any unlisted number, -1 included. For example,
     * findByValue(2000) gives ErrNeedBindGGK and findByValue(6) gives null, so callers must check
     * for null.
     */
    public static PB_Base$BaseErrorCode findByValue(int value) {
        switch(value) {
            case 0:
                return ErrOK;
            case 1:
                return ErrParamWrong;
            case 2:
                return ErrSessionExpired;
            case 3:
                return ErrNoPermission;
            case 4:
                return ErrDupOper;
            case 5:
                return ErrForceUpdate;
            case 2000:
                return ErrNeedBindGGK;
            default:
                return null;
        }
    }

    /**
     * The field is public, so reading UNRECOGNIZED.value directly yields -1 and skips the check in
     * getValue.
     */
    public final int value;

    PB_Base$BaseErrorCode(int value) {
        this.value = value;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1; every other
     * constant returns its stored number.
     */
    public final int getValue() {
        if(this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }
}
