/*
 * Response that wraps a single assignment message in field 1, with the shared base response at
 * field 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherAssignmentResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 作业信息
     */
    @RpcFieldTag(id = 1)
    public PB_Launcher$LauncherAssignment assignment;
    /**
     * Shared base response, JSON key "BaseResp".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
