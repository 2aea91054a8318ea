/*
 * Enumerates contact operations with codes 0 to 5, plus UNRECOGNIZED. findByValue maps a code to
 * its constant, and getValue returns a constant's code, rejecting UNRECOGNIZED with an
 * IllegalArgumentException. Gson writes and reads the coded constants as the strings "0" to "5",
 * while UNRECOGNIZED goes under its own name.
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum  Model_Contact$ContactOperateType {

    @SerializedName("0")
    ContactOperateType_Undefined(0),
    @SerializedName("1")
    ContactOperateType_Apply(1),
    @SerializedName("2")
    ContactOperateType_Approve(2),
    @SerializedName("3")
    ContactOperateType_Remove(3),
    @SerializedName("4")
    ContactOperateType_Ignore(4),
    @SerializedName("5")
    ContactOperateType_RemoveRequest(5),
    /**
     * Its -1 code has no case in findByValue, so it never comes back from a lookup.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the six codes, so they can serve as case labels in a switch on a raw
     * int.
     */
    public static final int ContactOperateType_Undefined_VALUE = 0;
    public static final int ContactOperateType_Apply_VALUE = 1;
    public static final int ContactOperateType_Approve_VALUE = 2;
    public static final int ContactOperateType_Remove_VALUE = 3;
    public static final int ContactOperateType_Ignore_VALUE = 4;
    public static final int ContactOperateType_RemoveRequest_VALUE = 5;
    public final int value;

    private Model_Contact$ContactOperateType(int value) {
        this.value = value;
    }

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
        // Codes outside 0 to 5 return null; for example, findByValue(6) and findByValue(-1) both
        // give null, so callers must check for null before calling getValue.
        default:
            return null;
        }
    }

    /**
     * The public value field skips this check and gives -1 for UNRECOGNIZED, while this method
     * throws for it.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
