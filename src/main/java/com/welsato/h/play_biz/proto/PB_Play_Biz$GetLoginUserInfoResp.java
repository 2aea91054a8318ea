/*
 * Response describing the current user: a login flag, a phone number and a nickname, plus the base
 * response.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/*
 *  获取登录用户信息
 */
@RpcKeep
public final class PB_Play_Biz$GetLoginUserInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /* 是否登录 */
    @RpcFieldTag(id = 1)
    public boolean isLogin;
    /* 手机号 */
    @RpcFieldTag(id = 2)
    public String phoneNumber;
    /* 用户昵称 */
    @RpcFieldTag(id = 3)
    public String nickName;
    /**
     * On a new instance isLogin is false and both strings are null; the base response stays at tag
     * 255 under the JSON key BaseResp.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
