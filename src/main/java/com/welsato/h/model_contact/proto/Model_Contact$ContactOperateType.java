package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/**
 * Gson writes each entry as its numeric string, for example ContactOperateType_RemoveRequest as
 * "5". Each string must match the constructor value.
 */
@RpcKeep
public enum Model_Contact$ContactOperateType {
    @SerializedName("0")
    ContactOperateType_Undefined(0),
    @SerializedName("1")
    ContactOperateType_Apply(1), // 申请
    @SerializedName("2")
    ContactOperateType_Approve(2), // 通过
    @SerializedName("3")
    ContactOperateType_Remove(3), // 删除
    @SerializedName("4")
    ContactOperateType_Ignore(4), // 忽略
    @SerializedName("5")
    ContactOperateType_RemoveRequest(5), // 删除申请
    /**
     * This entry has no SerializedName, so Gson falls back to the name UNRECOGNIZED. findByValue
     * never produces this entry.
     */
    UNRECOGNIZED(-1),
    ;

    public final int value;

    /**
     * Compile-time copies of the constructor values, usable as switch labels. A new entry needs
     * both a constant here and a case below.
     */
    public static final int ContactOperateType_Undefined_VALUE = 0;
    public static final int ContactOperateType_Apply_VALUE = 1;
    public static final int ContactOperateType_Approve_VALUE = 2;
    public static final int ContactOperateType_Remove_VALUE = 3;
    public static final int ContactOperateType_Ignore_VALUE = 4;
    public static final int ContactOperateType_RemoveRequest_VALUE = 5;

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     */
    private Model_Contact$ContactOperateType(int value) {
        this.value = value;
    }

    /**
     * @return The numeric wire value of this enum entry.
     */
    public final int getValue() {
        // Only UNRECOGNIZED throws. The public value field still gives -1 without a check.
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
    public static Model_Contact$ContactOperateType findByValue(int value) {
        switch (value) {
            case 0:
                return ContactOperateType_Undefined;
            case 1:
                return ContactOperateType_Apply;
            case 2:
                return ContactOperateType_Approve;
            case 3:
                return ContactOperateType_Remove;
            case 4:
                return ContactOperateType_Ignore;
            case 5:
                return ContactOperateType_RemoveRequest;
            // Codes outside 0 to 5, including -1, return null, so callers must handle null.
            default:
                return null;
        }
    }
}
