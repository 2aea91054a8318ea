/*
 * Request message carrying one Model_Bmw$TiangongEvent at tag 1, alongside an int appId, the
 * strings odinId, userId and did, and the PB_Base$BaseReq header. Declaration order differs from
 * the tag order 1 to 5, which does not affect encoding.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$DebugReportEventReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$TiangongEvent event;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 4
    )
    public String userId;
    @RpcFieldTag(
            id = 5
    )
    public String did;
    @RpcFieldTag(
            id = 2
    )
    public int appId;
    @RpcFieldTag(
            id = 3
    )
    public String odinId;

    public PB_Bmw$DebugReportEventReq() {
    }
}
