/*
 * Request carrying a whole chapter's answers at once, as answerMap and itemPointMap, each keyed by
 * long, beside the practiceId and the base header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Ehs_Learning$CorrectAIPracticeChapterReq implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * Its fields and tags match PB_Ehs_Learning$CorrectAIPracticePointReq exactly, so only the
     * class tells the two requests apart.
     */
    @RpcFieldTag(id = 2)
    public Map<Long, PB_Ehs_Learning$AnswerInfo> answerMap;
    @RpcFieldTag(id = 3)
    public Map<Long, PB_Ehs_Learning$PointNode> itemPointMap;
    @RpcFieldTag(id = 1)
    public long practiceId;
}
