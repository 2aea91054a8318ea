/*
 * Request with exactly the fields and tag ids of the daily-quiz correction request: practice id,
 * answers keyed by long ids, spent time and the base request. Unlike the practice rework request,
 * it has no submit flag.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_practice.proto.Model_Practice$AnswerInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Practice$ReworkCorrectDailyQuizReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long practiceId;
   @RpcFieldTag(
      id = 2
   )
   public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
   @RpcFieldTag(
      id = 3
   )
   public long spendTime;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
