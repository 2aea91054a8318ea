/*
 * Request that sends the client's content version as an int in field 1, next to the base request
 * at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetRightLauncherContentReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 客户端内容版本
     */
    @RpcFieldTag(id = 1)
    public int contentVersion;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
