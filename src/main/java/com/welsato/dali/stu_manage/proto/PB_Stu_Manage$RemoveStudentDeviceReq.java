/*
 * Request holding a string deviceUniqCode, a long deviceID, a long studentID and an int appID at
 * RPC fields 1 to 4, plus the shared PB_Base$BaseReq at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$RemoveStudentDeviceReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The only reference field among the four, so it alone can be null when unset; the others read
     * 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public String deviceUniqCode;
    @RpcFieldTag(
            id = 2
    )
    public long deviceID;
    @RpcFieldTag(
            id = 3
    )
    public long studentID;
    @RpcFieldTag(
            id = 4
    )
    public int appID;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$RemoveStudentDeviceReq() {
    }
}
