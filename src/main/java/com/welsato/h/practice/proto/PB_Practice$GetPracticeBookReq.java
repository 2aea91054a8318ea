/*
 * Request carrying subject, grade and board as ints at tags 1 to 3 plus the base request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$GetPracticeBookReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Tag 1 is subject here, not grade as in the tree requests.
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
   public int board;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
