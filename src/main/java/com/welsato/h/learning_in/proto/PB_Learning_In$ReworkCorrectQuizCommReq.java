/*
 * Has the same fields and tags as CorrectQuizCommReq: practice id, Long-keyed answer map,
 * spendTime, bizType and the base request. Either request can therefore be filled from the other
 * field by field.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Learning_In$ReworkCorrectQuizCommReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long practiceId;
    /**
     * Long keys mean an int lookup such as answerMap.get(3) misses. Use get(3L).
     */
    @RpcFieldTag(id = 2)
    public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
    @RpcFieldTag(id = 3)
    public long spendTime;
    @RpcFieldTag(id = 4)
    public int bizType;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
