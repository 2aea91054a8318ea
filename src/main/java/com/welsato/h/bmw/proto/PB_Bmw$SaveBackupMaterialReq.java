/*
 * Request body that saves backup material, pairing a metaKey string with the material content as a
 * raw JSON string.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$SaveBackupMaterialReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public String metaKey;
    /**
     * Kept as text; this class never parses it, so its contents are not checked here.
     */
    @RpcFieldTag(
            id = 2
    )
    public String jsonStr;

}
