/*
 * Request pairing a string deviceUniqCode with a string name at RPC fields 1 and 2, plus the
 * shared PB_Base$BaseReq at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$UpdateStudentDeviceInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Both strings are null until set, not empty.
     */
    @RpcFieldTag(
            id = 1
    )
    public String deviceUniqCode;
    @RpcFieldTag(
            id = 2
    )
    public String name;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$UpdateStudentDeviceInfoReq() {
    }
}
