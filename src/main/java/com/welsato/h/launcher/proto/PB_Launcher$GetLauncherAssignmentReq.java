/*
 * Request for one day's assignment for a user; its fields are numbered 1, 2 and 6, with 3 to 5
 * left unused.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetLauncherAssignmentReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 用户 ID
     */
    @RpcFieldTag(id = 1)
    public long userId;
    /**
     * 日期
     */
    @RpcFieldTag(id = 2)
    public long day;
    /**
     * 请求者身份
     */
    @RpcFieldTag(id = 6)
    public int launcherUserType;
    /**
     * Shared base request, field 255, JSON key "BaseReq".
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
