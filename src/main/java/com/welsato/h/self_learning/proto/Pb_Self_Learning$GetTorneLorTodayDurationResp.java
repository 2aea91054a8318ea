/*
 * Response holder with one long duration under tag 1 and the base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorTodayDurationResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * This long reads 0 until it is assigned, and no unit or range is enforced here.
    */
   @RpcFieldTag(
      id = 1
   )
   public long durationMs;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
