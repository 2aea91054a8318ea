package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The state of a student-management QR code: 0 while nobody has acted on it, 1 to 4 once it is
 * done with (callers read only status).
 */
@RpcKeep
public final class PB_Stu_Manage$CheckManageStudentQRCodeStatusResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int status;

    public PB_Stu_Manage$CheckManageStudentQRCodeStatusResp() {
    }
}
