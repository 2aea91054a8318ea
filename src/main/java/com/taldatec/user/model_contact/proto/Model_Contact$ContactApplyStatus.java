/*
 * Enumerates contact application states with codes 0 to 4, plus UNRECOGNIZED. Each constant keeps
 * its code in value; findByValue maps a code back to a constant, and getValue returns the code but
 * refuses UNRECOGNIZED. Gson writes and reads the coded constants as the strings "0" to "4".
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum  Model_Contact$ContactApplyStatus {

    @SerializedName("0")
    ContactApplyStatus_Undefined(0),
    @SerializedName("1")
    ContactApplyStatus_WaitingApply(1),
    @SerializedName("2")
    ContactApplyStatus_Pending(2),
    @SerializedName("3")
    ContactApplyStatus_Added(3),
    @SerializedName("4")
    ContactApplyStatus_Expired(4),
    /**
     * Has no SerializedName, so Gson uses the name "UNRECOGNIZED"; findByValue never returns this
     * constant.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the codes, so they can serve as case labels in a switch on a raw int.
     */
    public static final int ContactApplyStatus_Undefined_VALUE = 0;
    public static final int ContactApplyStatus_WaitingApply_VALUE = 1;
    public static final int ContactApplyStatus_Pending_VALUE = 2;
    public static final int ContactApplyStatus_Added_VALUE = 3;
    public static final int ContactApplyStatus_Expired_VALUE = 4;
    public final int value;

    private Model_Contact$ContactApplyStatus(int value) {
        this.value = value;
    }

    public static Model_Contact$ContactApplyStatus findByValue(int value) {
        switch (value) {
        case 0:
            return ContactApplyStatus_Undefined;
        case 1:
            return ContactApplyStatus_WaitingApply;
        case 2:
            return ContactApplyStatus_Pending;
        case 3:
            return ContactApplyStatus_Added;
        case 4:
            return ContactApplyStatus_Expired;
        // Any other code, -1 included, gives null rather than UNRECOGNIZED; for example,
        // findByValue(7) returns null, so callers must check for null.
        default:
            return null;
        }
    }

    /**
     * Reading the public value field directly gives -1 for UNRECOGNIZED, while this method throws
     * instead.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
