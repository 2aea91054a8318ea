/*
 * Reply to the backup material save call, returning the base response and a materialCdnUrl string
 * for the saved material.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$SaveBackupMaterialResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Null until assigned; Gson's default naming keys it as "materialCdnUrl".
     */
    @RpcFieldTag(
            id = 1
    )
    public String materialCdnUrl;

}
