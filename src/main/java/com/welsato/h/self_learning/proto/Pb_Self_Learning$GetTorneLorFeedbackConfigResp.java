/*
 * Response holder with two longs, a nested feedback object and the base response, each bound to
 * its own RpcFieldTag id; it holds values and computes nothing.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorFeedbackConfigResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public long tagId;
   @RpcFieldTag(
      id = 2
   )
   public long inClassWaitTimeMsec;
   /**
    * The nested object has no initializer and is null unless set, so read it with a null check.
    */
   @RpcFieldTag(
      id = 3
   )
   public Pb_Self_Learning$EvaluationFeedback evaluationFeedBack;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
