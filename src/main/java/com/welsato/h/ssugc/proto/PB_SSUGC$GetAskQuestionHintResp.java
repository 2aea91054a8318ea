/*
 * Response wrapping one AskQuestionHint under field id 1, next to the shared base response. An
 * unset hint stays null, which is Java's default for object fields.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$GetAskQuestionHintResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public PB_SSUGC$AskQuestionHint hint;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
