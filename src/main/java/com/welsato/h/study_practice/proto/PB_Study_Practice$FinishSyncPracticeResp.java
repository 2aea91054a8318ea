/*
 * Response to finishing a sync practice, returning the shared response envelope, a result id as a
 * long and a result id as a string.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$FinishSyncPracticeResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * These id fields match the names and tags 1 and 2 of the id fields in
    * LoadSyncPracticeResultReq.
    */
   @RpcFieldTag(
      id = 1
   )
   public long resultId;
   @RpcFieldTag(
      id = 2
   )
   public String resultIdStr;
}
