/*
 * Request with a single studentID at RPC field 1, alongside the shared PB_Base$BaseReq at field
 * 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$RemoveManagedStudentReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A primitive long, so an unset ID reads as 0 rather than null.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studentID;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$RemoveManagedStudentReq() {
    }
}
