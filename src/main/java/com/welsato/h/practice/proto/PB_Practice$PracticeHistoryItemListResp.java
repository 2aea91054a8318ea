/*
 * Paged response with a has-more flag under the JSON key "has_more", an offset, a repeated list of
 * practice objects and the base response; it has the same shape and tag ids as the daily-quiz
 * history response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Practice$PracticeHistoryItemListResp implements Serializable {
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
    * Null until set, so a missing list and an empty page are distinct.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Practice$Practice> practices;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
