/*
 * Request for the reports of one device user, identified by a long in field 1, with the base
 * request at 255.
 */
package com.welsato.h.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Launcher$GetReportReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 设备用户 UID
     */
    @RpcFieldTag(id = 1)
    public long deviceUid;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
