/*
 * Paging request with a long offset and a long count at tags 1 and 2, plus the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetDailyQuizHistoryReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Both paging values are primitives, so an untouched request sends offset 0 and count 0.
    */
   @RpcFieldTag(
      id = 1
   )
   public long offset;
   @RpcFieldTag(
      id = 2
   )
   public long count;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
