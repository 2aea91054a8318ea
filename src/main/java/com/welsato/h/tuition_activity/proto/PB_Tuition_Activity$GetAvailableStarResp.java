/*
 * Response with the available star count and whether spinning is allowed, alongside common
 * response data under tag 255.
 */
package com.welsato.h.tuition_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Activity$GetAvailableStarResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Tag 1; a primitive int, so 0 when absent.
    */
   @RpcFieldTag(
      id = 1
   )
   public int availableStar;
   /**
    * Tag 2; false when absent.
    */
   @RpcFieldTag(
      id = 2
   )
   public boolean qualifiedToSpin;
}
