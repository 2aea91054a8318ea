package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example ContactApplyStatus_Pending as "2".
 * That string must equal the value passed to the constructor.
 */
@RpcKeep
public enum Model_Contact$ContactApplyStatus {
    @SerializedName("0")
    ContactApplyStatus_Undefined(0),
    @SerializedName("1")
    ContactApplyStatus_WaitingApply(1), // 待申请
    @SerializedName("2")
    ContactApplyStatus_Pending(2), // 待同意
    @SerializedName("3")
    ContactApplyStatus_Added(3), // 已添加
    @SerializedName("4")
    ContactApplyStatus_Expired(4), // 已过期
    /**
     * This entry has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never
     * returns it.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies of the constructor values, usable as switch labels. Keep them equal to
     * the entries above.
     */
    public static final int ContactApplyStatus_Undefined_VALUE = 0;
    public static final int ContactApplyStatus_WaitingApply_VALUE = 1;
    public static final int ContactApplyStatus_Pending_VALUE = 2;
    public static final int ContactApplyStatus_Added_VALUE = 3;
    public static final int ContactApplyStatus_Expired_VALUE = 4;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Contact$ContactApplyStatus(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Reading the public value field instead gives -1 here without throwing.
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
            // Unknown codes, including -1, map to null, so callers must handle null.
            default:
                return null;
        }
    }
}
