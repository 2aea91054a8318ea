/*
 * Reply type whose one field is the shared PB_Base$BaseResp at RPC field 255, named "BaseResp" in
 * JSON.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$SignAccountAgreementResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Null until set, since no constructor assigns it.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$SignAccountAgreementResp() {
    }
}
