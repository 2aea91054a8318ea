/*
 * Request body for rolling back a resource material, carrying the base request and the string
 * versionId that picks the target.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$RollbackResourceMaterialReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Uses tag id 1, the same layout as the activity rollback request.
     */
    @RpcFieldTag(
            id = 1
    )
    public String versionId;

}
