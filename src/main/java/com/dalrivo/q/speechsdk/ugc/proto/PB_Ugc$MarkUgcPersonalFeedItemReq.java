/*
 * Marks one feed item with an int status for a device user, and carries the base request header
 * keyed "BaseReq".
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$MarkUgcPersonalFeedItemReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 225)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    public long deviceUserId;
    @RpcFieldTag(id = 1)
    public long itemId;
    /**
     * Bare int, and no enum here defines which codes are valid.
     */
    @RpcFieldTag(id = 3)
    public int status;
}
