/*
 * Response returning a repeated list of point videos at tag 1 and the base response at tag 255,
 * which Gson maps to the JSON key "BaseResp".
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$GetPointVideoByIdResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$PointVideo> videos;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
