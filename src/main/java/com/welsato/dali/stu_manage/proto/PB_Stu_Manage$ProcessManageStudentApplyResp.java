/*
 * Reply carrying an integer result at RPC field 1 and the shared PB_Base$BaseResp at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$ProcessManageStudentApplyResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A plain int with no enum type attached, so its meaning is not checked here; it reads 0 until
     * set.
     */
    @RpcFieldTag(
            id = 1
    )
    public int result;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$ProcessManageStudentApplyResp() {
    }
}
