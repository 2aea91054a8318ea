/*
 * Request to start a sync practice on one point, holding only the shared request envelope and a
 * long point id.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$StartSyncPracticeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * The field name and tag 1 are the same as in FinishSyncPracticeReq.
    */
   @RpcFieldTag(
      id = 1
   )
   public long pointId;
}
