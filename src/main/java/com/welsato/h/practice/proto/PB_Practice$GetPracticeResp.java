/*
 * Response returning one practice object at tag 1 with the base response at tag 255.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetPracticeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Null until set, since it is an object field.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Practice$Practice practice;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
