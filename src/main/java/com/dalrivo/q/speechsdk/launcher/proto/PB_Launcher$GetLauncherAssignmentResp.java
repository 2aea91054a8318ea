/*
 * A reply that wraps one PB_Launcher$LauncherAssignment object together with the BaseResp block.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherAssignmentResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * This is a single nested message, not a repeated one, so it reads null when the reply never
     * sets it and callers must check it before use.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public PB_Launcher$LauncherAssignment assignment;

}
