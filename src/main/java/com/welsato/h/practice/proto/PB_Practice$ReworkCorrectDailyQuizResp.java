/*
 * Response holding correction results keyed by long ids plus the base response, identical in shape
 * to the other correction responses.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$CorrectInfoPack;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Practice$ReworkCorrectDailyQuizResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Starts null, so readers check it before iterating.
    */
   @RpcFieldTag(
      id = 1
   )
   public Map<Long, Model_Practice$CorrectInfoPack> results;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
