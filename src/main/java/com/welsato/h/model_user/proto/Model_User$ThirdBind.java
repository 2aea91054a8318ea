package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A third-party account bound to the user (UserInfo.thirdBindList): the platform name ("google",
 * "facebook") and the user's screen name there, the fields UserRepository reads. Its callers show
 * no tags, so they are numbered in declaration order.
 */
@RpcKeep
public final class Model_User$ThirdBind implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String platform;

    @RpcFieldTag(id = 2)
    public String platformScreenName;
}
