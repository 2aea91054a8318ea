/*
 * Request for the signed-in user's details; only the base request is sent.
 */
package com.welsato.h.play_biz.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/*
 *  获取登录用户信息
 */
@RpcKeep
public final class PB_Play_Biz$GetLoginUserInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Tag 255 is the only field, and Gson writes it to JSON as BaseReq.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
