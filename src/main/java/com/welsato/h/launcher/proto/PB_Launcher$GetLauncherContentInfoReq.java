/*
 * Request for content info; one boolean asks the server to include the user's install time, and
 * the base request sits at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherContentInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 是否需要用户安装时间
     */
    @RpcFieldTag(id = 1)
    public boolean needUserInstallTime;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
