/*
 * Lists the statuses a student-management QR code can take, each constant holding a fixed integer
 * that Gson's SerializedName also uses as its JSON name, so QRCODE_STATUS_EXPIRED is written as
 * "3". findByValue turns an integer back into a constant, and getValue turns a constant into its
 * integer. UNRECOGNIZED sits outside both: findByValue never returns it and getValue throws for
 * it.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Stu_Manage$ManageStudentQRCodeStatus {
    @SerializedName("0")
    QRCODE_STATUS_NOT_SCANNED(0),
    @SerializedName("1")
    QRCODE_STATUS_SUCCEED(1),
    @SerializedName("2")
    QRCODE_STATUS_FAILED(2),
    @SerializedName("3")
    QRCODE_STATUS_EXPIRED(3),
    @SerializedName("4")
    QRCODE_STATUS_ALREADY_MANAGED(4),
    @SerializedName("5")
    QRCODE_STATUS_WAIT_APPROVAL(5),

    /**
     * Has no SerializedName, so Gson writes it under its constant name rather than a number.
     */
    UNRECOGNIZED(-1);
    public final int value;
    /**
     * Compile-time copies of the numbers; unlike the value field, they can serve as switch case
     * labels.
     */
    public static final int QRCODE_STATUS_NOT_SCANNED_VALUE = 0;
    public static final int QRCODE_STATUS_SUCCEED_VALUE = 1;
    public static final int QRCODE_STATUS_FAILED_VALUE = 2;
    public static final int QRCODE_STATUS_EXPIRED_VALUE = 3;
    public static final int QRCODE_STATUS_ALREADY_MANAGED_VALUE = 4;
    public static final int QRCODE_STATUS_WAIT_APPROVAL_VALUE = 5;

    PB_Stu_Manage$ManageStudentQRCodeStatus(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0 to 5: findByValue(4) gives
     * QRCODE_STATUS_ALREADY_MANAGED and findByValue(-1) gives null, so callers must check for
     * null.
     */
    public static PB_Stu_Manage$ManageStudentQRCodeStatus findByValue(int value) {
        switch (value) {
            case 0:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_NOT_SCANNED;
            case 1:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_SUCCEED;
            case 2:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_FAILED;
            case 3:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_EXPIRED;
            case 4:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_ALREADY_MANAGED;
            case 5:
                return PB_Stu_Manage$ManageStudentQRCodeStatus.QRCODE_STATUS_WAIT_APPROVAL;
            default:
                return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED; its -1 can only be read through the public
     * value field.
     */
    public final int getValue() {
        if (this == PB_Stu_Manage$ManageStudentQRCodeStatus.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }
}
