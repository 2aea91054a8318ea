/*
 * Reply wrapping one PB_Stu_Manage$StudentManageInfo at RPC field 1, together with the shared
 * PB_Base$BaseResp at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$StuGetStudentManageInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Has no SerializedName, so Gson uses the Java name manageInfo, unlike the capitalised
     * BaseResp key below.
     */
    @RpcFieldTag(
            id = 1
    )
    public PB_Stu_Manage$StudentManageInfo manageInfo;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$StuGetStudentManageInfoResp() {
    }
}
