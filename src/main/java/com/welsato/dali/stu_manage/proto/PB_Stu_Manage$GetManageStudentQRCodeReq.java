package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Asks for a QR code with which a parent takes the signed-in student under management; callers
 * send it empty.
 */
@RpcKeep
public final class PB_Stu_Manage$GetManageStudentQRCodeReq implements Serializable {
    public static final long serialVersionUID = 0L;

    public PB_Stu_Manage$GetManageStudentQRCodeReq() {
    }
}
