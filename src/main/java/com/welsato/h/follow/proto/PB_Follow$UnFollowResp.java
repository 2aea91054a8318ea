package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import java.io.Serializable;

/**
 * Answer of FollowApi.unfollow: only the common response part, which the callers check; it sits at 255
 * as in the other messages.
 */
@RpcKeep
public final class PB_Follow$UnFollowResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
