/*
 * Response data for a manual-correction submission: a nested common submit result, an int code and
 * the shared base response, each bound to a fixed wire id by RpcFieldTag.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$SubmitResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$SubmitManualCorrectionResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public PB_CommResp$SubmitResp submitResp;
   /**
    * This plain int reads 0 when the peer omits it, so 0 cannot be told apart from an absent
    * value.
    */
   @RpcFieldTag(
      id = 2
   )
   public int code;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
