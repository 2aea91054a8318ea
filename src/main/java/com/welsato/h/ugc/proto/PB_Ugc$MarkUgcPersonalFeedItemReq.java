/*
 * Marks one feed item for a device user by sending itemId, deviceUserId and a status kept as a raw
 * int. The request also carries the base request.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$MarkUgcPersonalFeedItemReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 225)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public long itemId;

    @RpcFieldTag(id = 2)
    public long deviceUserId;

    @RpcFieldTag(id = 3)
    public int status;
}
