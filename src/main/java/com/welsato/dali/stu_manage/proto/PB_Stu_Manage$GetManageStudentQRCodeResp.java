package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The management QR code: what the code shows, and the token with which its state is checked
 * (CheckManageStudentQRCodeStatusReq.token). No caller shows the wire tags of the two: they are
 * numbered in declaration order; BaseResp has 255 as in every response.
 */
@RpcKeep
public final class PB_Stu_Manage$GetManageStudentQRCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String qrCodeContent;
    @RpcFieldTag(
            id = 2
    )
    public String token;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$GetManageStudentQRCodeResp() {
    }
}
