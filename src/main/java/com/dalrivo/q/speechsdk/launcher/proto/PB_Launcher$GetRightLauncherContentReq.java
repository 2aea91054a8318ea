/*
 * A request with the BaseReq block and an int contentVersion.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetRightLauncherContentReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * As an int, an unset version reads 0, and this class checks no range.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public int contentVersion;

}
