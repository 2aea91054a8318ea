package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Entries use the ContactAcceptStatus prefix as they stand. Gson writes each one as its numeric
 * string, for example ContactAcceptStatus_Approved as "2".
 */
@RpcKeep
public enum Model_Contact$ContactApproveStatus {
    @SerializedName("0")
    ContactAcceptStatus_Undefined(0),
    @SerializedName("1")
    ContactAcceptStatus_WaitingApprove(1), // 待同意
    @SerializedName("2")
    ContactAcceptStatus_Approved(2), // 已同意
    @SerializedName("3")
    ContactAcceptStatus_Added(3), // 已添加
    @SerializedName("4")
    ContactAcceptStatus_Expired(4), // 已过期
    /**
     * This entry has no SerializedName, so Gson writes it as UNRECOGNIZED. findByValue never
     * returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies of the constructor values, usable as switch labels. They must stay equal
     * to the entries above.
     */
    public static final int ContactAcceptStatus_Undefined_VALUE = 0;
    public static final int ContactAcceptStatus_WaitingApprove_VALUE = 1;
    public static final int ContactAcceptStatus_Approved_VALUE = 2;
    public static final int ContactAcceptStatus_Added_VALUE = 3;
    public static final int ContactAcceptStatus_Expired_VALUE = 4;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Contact$ContactApproveStatus(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. Its public value field still reads -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The value wire of the enum to be returned.
     *
     * @return The enum with the provided value wire, or null if no such value exists.
     */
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
            default:
                // Any code outside 0 to 4, including -1, yields null rather than UNRECOGNIZED.
                return null;
        }
    }
}
