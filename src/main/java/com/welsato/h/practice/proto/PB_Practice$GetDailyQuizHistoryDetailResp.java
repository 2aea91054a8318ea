/*
 * Response holding a single practice object in a field named history, plus the base response;
 * history is one object, not a list.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetDailyQuizHistoryDetailResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Null until set, so readers check it before use.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Practice$Practice history;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
