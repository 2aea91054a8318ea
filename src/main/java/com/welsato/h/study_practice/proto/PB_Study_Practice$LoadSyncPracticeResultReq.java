/*
 * Request to load the result of a sync practice, using a long result id and a string result id
 * plus an integer finish type, inside the shared request envelope.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$LoadSyncPracticeResultReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public long resultId;
   @RpcFieldTag(
      id = 2
   )
   public String resultIdStr;
   @RpcFieldTag(
      id = 3
   )
   public int finishType;
}
