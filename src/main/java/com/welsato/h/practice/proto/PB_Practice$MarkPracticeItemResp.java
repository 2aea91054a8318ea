/*
 * Response wrapping a shared boolean response object from the common response package at tag 1,
 * plus the base response.
 */
package com.welsato.h.practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$BoolResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Practice$MarkPracticeItemResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Null until set, so callers check it before reading it.
    */
   @RpcFieldTag(
      id = 1
   )
   public PB_CommResp$BoolResp boolResp;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
}
