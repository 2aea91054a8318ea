/*
 * Response message carrying an int code at tag 1, a message string at tag 2 and the
 * PB_Base$BaseResp header at tag 255. On a new instance the code reads as 0 and the message as
 * null until set.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$BpmCallbackV2Resp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 2
    )
    public String message;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public int code;

    public PB_Bmw$BpmCallbackV2Resp() {
    }
}
