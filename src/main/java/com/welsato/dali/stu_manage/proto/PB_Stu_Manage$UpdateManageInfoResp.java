/*
 * Reply type carrying only the shared PB_Base$BaseResp at RPC field 255.
 */
package com.welsato.dali.stu_manage.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_Stu_Manage$UpdateManageInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Gson reads and writes it under the key "BaseResp", while the RPC layer uses tag 255.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Stu_Manage$UpdateManageInfoResp() {
    }
}
