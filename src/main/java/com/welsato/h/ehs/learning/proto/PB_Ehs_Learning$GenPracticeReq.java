/*
 * Request naming an int knowledgeId and a long practiceId alongside the base header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GenPracticeReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * An int, unlike the long ids elsewhere in these messages, so it is limited to the 32-bit
     * range.
     */
    @RpcFieldTag(id = 1)
    public int knowledgeId;
    @RpcFieldTag(id = 2)
    public long practiceId;
}
