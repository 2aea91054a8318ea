/*
 * Response returning one long id at tag 1 plus a BaseResp at tag 255. With no @SerializedName, the
 * id's JSON key is "odinId".
 */
package com.welsato.h.ehs.misc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Misc$GetDebugInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long odinId;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;



    public PB_Ehs_Misc$GetDebugInfoResp() {
    }
}
