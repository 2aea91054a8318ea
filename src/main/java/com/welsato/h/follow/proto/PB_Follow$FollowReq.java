package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Request of FollowApi.follow: the user to follow (toId), as FriendSearchViewModel.followUser set it. The
 * callers show no tags, so the field is numbered in declaration order.
 */
@RpcKeep
public final class PB_Follow$FollowReq implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long toId;
}
