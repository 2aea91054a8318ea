package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example ContactStatus_Hidden as "4", matching
 * the constructor value.
 */
@RpcKeep
public enum Model_Contact$ContactStatus {
    @SerializedName("0")
    ContactStatus_Undefined(0),
    @SerializedName("1")
    ContactStatus_NotContact(1), // 未申请
    @SerializedName("2")
    ContactStatus_Pending(2), // 待同意
    @SerializedName("3")
    ContactStatus_Added(3), // 已添加
    @SerializedName("4")
    ContactStatus_Hidden(4), // 已隐藏
    /**
     * This entry has no SerializedName, so Gson uses the name UNRECOGNIZED. findByValue never
     * returns this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies of the constructor values, usable as switch labels. Keep them equal to
     * the entries.
     */
    public static final int ContactStatus_Undefined_VALUE = 0;
    public static final int ContactStatus_NotContact_VALUE = 1;
    public static final int ContactStatus_Pending_VALUE = 2;
    public static final int ContactStatus_Added_VALUE = 3;
    public static final int ContactStatus_Hidden_VALUE = 4;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Contact$ContactStatus(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. The public value field reads -1 for it.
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
    public static Model_Contact$ContactStatus findByValue(int value) {
        switch (value) {
            case 0:
                return ContactStatus_Undefined;
            case 1:
                return ContactStatus_NotContact;
            case 2:
                return ContactStatus_Pending;
            case 3:
                return ContactStatus_Added;
            case 4:
                return ContactStatus_Hidden;
            default:
                // Codes outside 0 to 4, including -1, map to null.
                return null;
        }
    }
}
