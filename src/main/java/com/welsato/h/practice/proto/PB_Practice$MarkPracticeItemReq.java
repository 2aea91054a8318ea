/*
 * Request naming a practice and an item by long ids and carrying an int status, plus the base
 * request.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$MarkPracticeItemReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long practiceId;
   @RpcFieldTag(
      id = 2
   )
   public long itemId;
   /**
    * A bare int; this class defines no allowed values for it.
    */
   @RpcFieldTag(
      id = 3
   )
   public int status;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
}
