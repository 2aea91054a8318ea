/*
 * Response holder with one nested lecture object under tag 1 and the base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorLectureDetailResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * It has no initializer, so it is null unless the peer sent a lecture; check it before use.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Self_Learning$CombCourseLecture lecture;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
