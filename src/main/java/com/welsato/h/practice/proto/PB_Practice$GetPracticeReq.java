/*
 * Request naming one practice by its long id at tag 1, plus the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * A primitive long, so it reads 0 if never set.
    */
   @RpcFieldTag(
      id = 1
   )
   public long practiceId;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
