/*
 * Plain request payload with no behavior: a long practice id, answers keyed by long ids, a long
 * spent-time count and the shared base request, each carrying a numeric RPC field tag, and the
 * class is Java-serializable.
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
public final class PB_Practice$CorrectDailyQuizReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long practiceId;
   /**
    * Starts null, so a reader cannot assume a map is present; keys are longs and values are answer
    * packs from the practice model package.
    */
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
