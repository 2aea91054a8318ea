package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks for the state of the student-management QR code that token names.
 */
@RpcKeep
public final class PB_Stu_Manage$CheckManageStudentQRCodeStatusReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String token;

    public PB_Stu_Manage$CheckManageStudentQRCodeStatusReq() {
    }
}
