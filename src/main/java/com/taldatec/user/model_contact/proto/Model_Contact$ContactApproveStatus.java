/*
 * Enumerates approval states with codes 0 to 4, plus UNRECOGNIZED; the constants keep the
 * ContactAcceptStatus_ prefix. findByValue turns a code into a constant, and getValue returns the
 * code but throws for UNRECOGNIZED. Gson writes and reads the coded constants as the strings "0"
 * to "4".
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum  Model_Contact$ContactApproveStatus {

    @SerializedName("0")
    ContactAcceptStatus_Undefined(0),
    @SerializedName("1")
    ContactAcceptStatus_WaitingApprove(1),
    @SerializedName("2")
    ContactAcceptStatus_Approved(2),
    @SerializedName("3")
    ContactAcceptStatus_Added(3),
    @SerializedName("4")
    ContactAcceptStatus_Expired(4),
    /**
     * Has no SerializedName, so Gson uses its name, and findByValue never returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the codes, so they can serve as case labels in a switch on a raw int.
     */
    public static final int ContactAcceptStatus_Undefined_VALUE = 0;
    public static final int ContactAcceptStatus_WaitingApprove_VALUE = 1;
    public static final int ContactAcceptStatus_Approved_VALUE = 2;
    public static final int ContactAcceptStatus_Added_VALUE = 3;
    public static final int ContactAcceptStatus_Expired_VALUE = 4;
    public final int value;

    private Model_Contact$ContactApproveStatus(int value) {
        this.value = value;
    }

    public static Model_Contact$ContactApproveStatus findByValue(int value) {
        switch (value) {
        case 0:
            return ContactAcceptStatus_Undefined;
        case 1:
            return ContactAcceptStatus_WaitingApprove;
        case 2:
            return ContactAcceptStatus_Approved;
        case 3:
            return ContactAcceptStatus_Added;
        case 4:
            return ContactAcceptStatus_Expired;
        // Any code outside 0 to 4, -1 included, returns null; for example, findByValue(5) gives
        // null, not UNRECOGNIZED.
        default:
            return null;
        }
    }

    /**
     * The value field read directly gives -1 for UNRECOGNIZED, while this method throws for it.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
