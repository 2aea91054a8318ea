/*
 * Request posting an int feedback value for one answer of one question, identified by two long
 * ids, along with the shared base request.
 */
package com.welsato.h.ssugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_SSUGC$PostAnswerFeedbackReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long questionId;

    @RpcFieldTag(id = 2)
    public long answerId;

    /**
     * This is a plain int, and no enum in this class names its allowed values.
     */
    @RpcFieldTag(id = 3)
    public int feedback;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
