/*
 * Enumerates contact relationship states with codes 0 to 4, plus UNRECOGNIZED. findByValue turns a
 * code into a constant, and getValue returns the code but throws for UNRECOGNIZED. Gson writes and
 * reads the coded constants as the strings "0" to "4".
 */
package com.taldatec.user.model_contact.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum  Model_Contact$ContactStatus {

    @SerializedName("0")
    ContactStatus_Undefined(0),
    /**
     * 未联系
     *
     */
    @SerializedName("1")
    ContactStatus_NotContact(1),
    /**
     * 我发起联系请求
     *
     */
    @SerializedName("2")
    ContactStatus_Pending(2),
    /**
     * 已添加
     *
     */
    @SerializedName("3")
    ContactStatus_Added(3),
    /**
     * 已隐身
     *
     */
    @SerializedName("4")
    ContactStatus_Hidden(4),
    /**
     * No SerializedName here, so Gson uses the name "UNRECOGNIZED", and findByValue has no case
     * that returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the codes, matching the constructor arguments above, so a switch on a
     * raw int can use them as case labels.
     */
    public static final int ContactStatus_Undefined_VALUE = 0;
    /**
     * 未联系
     *
     */
    public static final int ContactStatus_NotContact_VALUE = 1;
    /**
     * 我发起联系请求
     *
     */
    public static final int ContactStatus_Pending_VALUE = 2;
    /**
     * 已添加
     *
     */
    public static final int ContactStatus_Added_VALUE = 3;
    /**
     * 已隐身
     *
     */
    public static final int ContactStatus_Hidden_VALUE = 4;
    public final int value;

    private Model_Contact$ContactStatus(int value) {
        this.value = value;
    }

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
        // Any code outside 0 to 4, -1 included, returns null; for example, findByValue(9) gives
        // null, so callers must check for null.
        default:
            return null;
        }
    }

    /**
     * The public value field gives -1 for UNRECOGNIZED without this check, while this method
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
