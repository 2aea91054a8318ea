/*
 * Response carrying the right-side sidebar as a repeated list of group messages in field 1, next
 * to the shared base response.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetRightLauncherContentResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 右侧栏分组
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$RightLauncherGroup> groups;
    /**
     * Shared base response, field 255, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
