/*
 * Response holder with a list of assignment tool objects under tag 1 and the base response under
 * tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_assignment.proto.Model_Assignment$AssignmentTool;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorToolResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * REPEATED tag 1 holds zero or more tools, and with no initializer the list is null until set.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Assignment$AssignmentTool> tools;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
