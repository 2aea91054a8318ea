/*
 * Paged response shaped like the daily-quiz history response (has-more flag under "has_more",
 * offset, repeated list), but its list holds daily-quiz items rather than practice objects.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$DailyQuizItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$GetDailyQuizListResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("has_more")
   public boolean hasMore;
   @RpcFieldTag(
      id = 2
   )
   public long offset;
   /**
    * Tagged REPEATED; null until filled, so a missing list and an empty list look different to a
    * reader.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Practice$DailyQuizItem> dailyQuizzes;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
