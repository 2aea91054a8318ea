/*
 * Response with the same practice, sync and id fields as the other generation responses, plus an
 * int fail reason carried under the JSON key "fail_reason".
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_practice.proto.Model_Practice$Practice;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GenPracticeResp implements Serializable {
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
   /**
    * A bare int with no defined values in this class; it reads 0 whenever the sender leaves it
    * unset.
    */
   @SerializedName("fail_reason")
   @RpcFieldTag(
      id = 4
   )
   public int failReason;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
