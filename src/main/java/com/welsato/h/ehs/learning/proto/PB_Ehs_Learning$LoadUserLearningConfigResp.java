/*
 * Response carrying the analysis switch as an int at tag 1, so a new object holds 0, alongside the
 * base response at tag 255.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$LoadUserLearningConfigResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public int analysisSwitch;
}
