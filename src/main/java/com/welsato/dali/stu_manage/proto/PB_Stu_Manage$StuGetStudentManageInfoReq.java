/*
 * Request with no fields of its own, only the shared PB_Base$BaseReq at RPC field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$StuGetStudentManageInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * Left null by the empty constructor until a caller fills it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$StuGetStudentManageInfoReq() {
    }
}
