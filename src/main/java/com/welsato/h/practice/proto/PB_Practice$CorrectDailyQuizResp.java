/*
 * Response holder for the daily-quiz correction call: a map from long ids to correction packs plus
 * the base response, with no logic of its own.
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
public final class PB_Practice$CorrectDailyQuizResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Map<Long, Model_Practice$CorrectInfoPack> results;
   /**
    * Gson reads and writes this field under the JSON key "BaseResp", and its RPC tag is 255, as in
    * every response class here that carries a base response.
    */
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
