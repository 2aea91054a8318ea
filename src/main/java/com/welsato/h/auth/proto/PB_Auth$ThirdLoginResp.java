/*
 * Login response holding a token string, a new-user flag, user info and an auth string, each bound
 * to an RPC tag, plus the common base response at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$ThirdLoginResp
        implements Serializable {
    public static final long serialVersionUID = 0;

    // 登录凭据Token
    @RpcFieldTag(id = 1)
    public String token;

    // 是否是新注册用户
    @RpcFieldTag(id = 2)
    public boolean isNewUser;

    // 用户信息
    @RpcFieldTag(id = 3)
    public Model_User$UserInfo userInfo;

    /**
     * Tag 4 is a separate string from token at tag 1; it is null until set.
     */
    @RpcFieldTag(id = 4)
    public String auth;

    /**
     * Gson maps this field to the key BaseResp.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
