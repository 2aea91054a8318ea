/*
 * Maps order states to fixed int codes, and the Gson annotations write each state as its code in
 * string form, so ClientOrderStatus_ANSWERING is written as "20". getValue turns a constant into
 * its code and findByValue turns a code back into a constant. The two round-trip for every
 * constant except UNRECOGNIZED, which getValue rejects and findByValue never returns.
 */
package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$ClientOrderStatus {
    @SerializedName("0")
    ClientOrderStatus_UNSPECIFIED(0),
    @SerializedName("10")
    ClientOrderStatus_INIT(10),
    @SerializedName("20")
    ClientOrderStatus_ANSWERING(20),
    @SerializedName("28")
    ClientOrderStatus_AnsweringAllowSolve(28),
    @SerializedName("30")
    ClientOrderStatus_Solved(30),
    @SerializedName("35")
    ClientOrderStatus_AnsweringAllowFinish(35),
    @SerializedName("40")
    ClientOrderStatus_ANSWERED(40),
    @SerializedName("50")
    ClientOrderStatus_RETURNED(50),
    /**
     * UNRECOGNIZED has no SerializedName, so Gson reads and writes it by its constant name rather
     * than by a number; its -1 is never handed out by getValue.
     */
    UNRECOGNIZED(-1);

    /**
     * The _VALUE ints repeat each constant's code as compile-time constants, so callers can use
     * them as case labels when switching over a raw int.
     */
    public static final int ClientOrderStatus_ANSWERED_VALUE = 40;
    public static final int ClientOrderStatus_ANSWERING_VALUE = 20;
    public static final int ClientOrderStatus_AnsweringAllowFinish_VALUE = 35;
    public static final int ClientOrderStatus_AnsweringAllowSolve_VALUE = 28;
    public static final int ClientOrderStatus_INIT_VALUE = 10;
    public static final int ClientOrderStatus_RETURNED_VALUE = 50;
    public static final int ClientOrderStatus_Solved_VALUE = 30;
    public static final int ClientOrderStatus_UNSPECIFIED_VALUE = 0;
    public final int value;

    private Model_Tutor$ClientOrderStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Only the eight listed codes match; a code between them returns null, not UNRECOGNIZED, so
     * 25, which lies between 20 and 28, returns null and callers must check for it.
     */
    public static Model_Tutor$ClientOrderStatus findByValue(int value) {
        switch(value) {
            case 0:
                return ClientOrderStatus_UNSPECIFIED;
            case 10:
                return ClientOrderStatus_INIT;
            case 20:
                return ClientOrderStatus_ANSWERING;
            case 28:
                return ClientOrderStatus_AnsweringAllowSolve;
            case 30:
                return ClientOrderStatus_Solved;
            case 35:
                return ClientOrderStatus_AnsweringAllowFinish;
            case 40:
                return ClientOrderStatus_ANSWERED;
            case 50:
                return ClientOrderStatus_RETURNED;
            default:
                return null;
        }
    }
}
