/*
 * Requests learning feed entries for an int grade with int count and offset, plus the base
 * request. GetLearningFeedResp's nextOffset is also an int, so it fits offset directly.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$GetLearningFeedReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int grade;
    @RpcFieldTag(id = 2)
    public int count;
    @RpcFieldTag(id = 3)
    public int offset;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
