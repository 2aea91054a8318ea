/*
 * A reply that lists PB_Launcher$RightLauncherGroup entries in a repeated field, together with the
 * BaseResp block.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Launcher$GetRightLauncherContentResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The group list stays null until assigned, so any reader must treat null and empty as
     * different cases.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED)
    public List<PB_Launcher$RightLauncherGroup> groups;

}
