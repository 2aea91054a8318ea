/*
 * A request with the BaseReq block and a deviceUid long.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherEntranceReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * This field has the same tag id 1 and name as the report request's deviceUid, and as a
     * primitive long it reads 0 when unset.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
    public long deviceUid;

}
