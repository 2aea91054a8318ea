/*
 * Cursor-paged response carrying a has-more flag, a new cursor value, a repeated list of practice
 * objects and the base response.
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
public final class PB_Practice$ScanPracticeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * With no SerializedName, Gson uses the JSON key "hasMore" here, not "has_more" as in the other
    * paged responses.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean hasMore;
   @RpcFieldTag(
      id = 2
   )
   public long newCursor;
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
