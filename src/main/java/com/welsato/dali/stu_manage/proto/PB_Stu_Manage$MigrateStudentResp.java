/*
 * Reply type with a single field: the shared PB_Base$BaseResp at RPC field 255, named "BaseResp"
 * in JSON.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$MigrateStudentResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null until a deserializer or caller sets it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$MigrateStudentResp() {
    }
}
