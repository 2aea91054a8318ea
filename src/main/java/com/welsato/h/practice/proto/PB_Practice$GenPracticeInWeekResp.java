/*
 * Response returning a generated practice object, a sync flag and a practice id alongside the base
 * response. The practice object and the id are separate fields, so either may be set without the
 * other.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GenPracticeInWeekResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Practice$Practice practice;
   @RpcFieldTag(
      id = 2
   )
   public boolean sync;
   @RpcFieldTag(
      id = 3
   )
   public long practiceId;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
