/*
 * Response that holds one content message in field 1, with the shared base response at 255 under
 * JSON key "BaseResp".
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherContentInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 内容信息
     */
    @RpcFieldTag(id = 1)
    public PB_Launcher$LauncherContent content;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
