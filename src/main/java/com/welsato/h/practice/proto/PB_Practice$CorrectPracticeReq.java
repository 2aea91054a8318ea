/*
 * Request payload carrying a long practice id, answers keyed by long ids, a spent-time count and a
 * submit flag, plus the base request under tag 255; all fields are public and set directly by
 * callers.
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
public final class PB_Practice$CorrectPracticeReq implements Serializable {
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
   /**
    * A primitive boolean, so it reads false whenever a caller never sets it.
    */
   @RpcFieldTag(
      id = 4
   )
   public boolean submit;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
