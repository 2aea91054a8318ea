/*
 * A reply that wraps one PB_Launcher$LauncherContent object next to the BaseResp block.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherContentInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The field is not repeated, so it holds at most one content object, and it is null until
     * assigned.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public PB_Launcher$LauncherContent content;

}
