/*
 * Request carrying grade, term, subject and edition as ints at tags 1 to 4 plus the base request;
 * the V3 request has the same fields and ids.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetKnowledgeTreeV2Req implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int grade;
   @RpcFieldTag(
      id = 2
   )
   public int term;
   /**
    * Unset ints here arrive as 0.
    */
   @RpcFieldTag(
      id = 3
   )
   public int subject;
   @RpcFieldTag(
      id = 4
   )
   public int edition;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
