package com.welsato.h.follow.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * One classmate of the study room's classmate list: the user and the state of the invite sent to
 * them (1 accepted, 2 rejected, 3 expired, as ClassmateListFragment counts them). The callers show
 * no tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class PB_Follow$InvitedUser implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$UserInfo userInfo;

    @RpcFieldTag(id = 2)
    public int status;
}
