/*
 * Paging request with a grade filter: grade as an int at tag 1, offset and count as longs at tags
 * 2 and 3, and the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetDailyQuizListReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int grade;
   /**
    * The paging values default to 0 when unset.
    */
   @RpcFieldTag(
      id = 2
   )
   public long offset;
   @RpcFieldTag(
      id = 3
   )
   public long count;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
