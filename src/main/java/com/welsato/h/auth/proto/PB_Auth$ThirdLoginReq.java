/*
 * Login request carrying two int channel numbers, a code string and optional profile data (names,
 * gender, icon). It holds only public fields, each pinned to a numbered RPC tag, with the common
 * base request under tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$ThirdLoginReq
        implements Serializable {
    public static final long serialVersionUID = 0;

    // App渠道标识
    @RpcFieldTag(id = 1)
    public int channel;

    // 客户端应用渠道
    @RpcFieldTag(id = 2)
    public int appChannel;

    @RpcFieldTag(id = 3)
    public String code;

    // App侧传入的名字
    @RpcFieldTag(id = 4)
    public String appName;

    // App侧传入的昵称
    @RpcFieldTag(id = 5)
    public String nickName;

    // 性别
    @RpcFieldTag(id = 6)
    public int gender;

    // 头像
    @RpcFieldTag(id = 7)
    public String icon;

    /**
     * Gson reads and writes this field under the key BaseReq, not baseReq.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
