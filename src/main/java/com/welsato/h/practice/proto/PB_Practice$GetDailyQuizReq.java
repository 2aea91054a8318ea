/*
 * Request carrying one daily-quiz id as a long at tag 1 and the base request at tag 255.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetDailyQuizReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * A primitive long that reads 0 when unset.
    */
   @RpcFieldTag(
      id = 1
   )
   public long dailyQuizId;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
