/*
 * Response holder with two strings, a list of statistic items and the base response, each bound to
 * a fixed RpcFieldTag id.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorStudentStatisticResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public String icon;
   @RpcFieldTag(
      id = 2
   )
   public String comment;
   /**
    * REPEATED tag 3 holds zero or more items, and the list is null until set, so guard it before
    * iterating.
    */
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Pb_Self_Learning$TorneLorStatisticItem> items;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
