/*
 * Request message identifying a conversation by a long short id under tag 1 and a user by a long
 * id under tag 2, both 0 when unassigned, with the base request at 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tutor$GetUserInfoReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long conversationShortId;

    @RpcFieldTag(id = 2)
    public long userId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
