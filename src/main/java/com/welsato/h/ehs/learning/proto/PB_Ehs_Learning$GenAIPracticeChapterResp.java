/*
 * Response holding the base header and one PB_Ehs_Learning$AIPracticeChapter whose practiceId and
 * point list make up the chapter. The point-level response returns PB_Ehs_Learning$Practice
 * instead.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GenAIPracticeChapterResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public PB_Ehs_Learning$AIPracticeChapter practice;
}
