package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * One user of a follow or classmate list: the user, the follow direction (0 to 4, see
 * FriendSearchAdapter.applyButtonState), whether the user is studying in a room now, and the
 * user's newer profile (userInfoV2, which the profile page's classmate list shows). The callers
 * show no tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class PB_Follow$FollowUser implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;

    @RpcFieldTag(id = 2)
    public int direction;

    @RpcFieldTag(id = 3)
    public boolean isStudying;

    @RpcFieldTag(id = 4)
    public Model_User$UserInfo userInfoV2;
}
