/*
 * Request with exactly the fields and tag ids of the practice-correction request (practice id,
 * answer map, spent time, submit flag, base request); the two are separate types, so a change to
 * one does not reach the other.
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
public final class PB_Practice$CorrectWrongReworkPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long practiceId;
   @RpcFieldTag(
      id = 2
   )
   public Map<Long, Model_Practice$AnswerInfoPack> answerMap;
   /**
    * A long that defaults to 0 when unset; this class defines no unit for it.
    */
   @RpcFieldTag(
      id = 3
   )
   public long spendTime;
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
