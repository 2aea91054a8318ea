/*
 * Request to load a user's learning config; the boolean at tag 1 starts as false in a new object,
 * and the base request sits at tag 255.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$LoadUserLearningConfigReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public boolean withAnalysisSwitch;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
