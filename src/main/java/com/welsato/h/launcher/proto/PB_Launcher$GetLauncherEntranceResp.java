/*
 * Response whose entrances arrive as a repeated field 1 list, next to the shared base response at
 * 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetLauncherEntranceResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 入口列表
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$LauncherEntrance> entrances;
    /**
     * Shared base response, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
