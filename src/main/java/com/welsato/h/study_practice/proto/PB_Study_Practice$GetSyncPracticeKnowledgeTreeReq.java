/*
 * Request for a sync practice knowledge tree, chosen by four integer keys (subject, grade, term
 * and edition) and sent inside the shared request envelope.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$GetSyncPracticeKnowledgeTreeReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * The response repeats these four keys under the same tags, 1 to 4.
    */
   @RpcFieldTag(
      id = 1
   )
   public int subject;
   @RpcFieldTag(
      id = 2
   )
   public int grade;
   @RpcFieldTag(
      id = 3
   )
   public int term;
   @RpcFieldTag(
      id = 4
   )
   public int edition;
}
