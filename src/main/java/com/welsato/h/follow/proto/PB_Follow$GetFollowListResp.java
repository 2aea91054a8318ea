package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the follow list (FollowApi.getFollowList): the users, whether more follow, the cursor
 * of the next page and how many the user follows, the fields the classmate lists read. The callers
 * show no tags, so they are numbered in declaration order; the common response part sits at 255 as
 * in the other messages.
 */
@RpcKeep
public final class PB_Follow$GetFollowListResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Follow$FollowUser> users;

    @RpcFieldTag(id = 2)
    public boolean hasMore;

    @RpcFieldTag(id = 3)
    public long newCursor;

    @RpcFieldTag(id = 4)
    public long followingNum;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
