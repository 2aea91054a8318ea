/*
 * Request holding a studentID, a daliPassportID and an int relationName at RPC fields 1 to 3, plus
 * the shared PB_Base$BaseReq at field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$UpdateManageInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Both IDs are primitive longs, so either one reads 0 when not set.
     */
    @RpcFieldTag(
            id = 1
    )
    public long studentID;
    @RpcFieldTag(
            id = 2
    )
    public long daliPassportID;
    @RpcFieldTag(
            id = 3
    )
    public int relationName;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Stu_Manage$UpdateManageInfoReq() {
    }
}
