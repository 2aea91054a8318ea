/*
 * Response holder that combines a flag, a lecture object, a participant count, a list of images
 * and a config object, each under a fixed tag, plus the base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorLauncherResp implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public boolean isOpenTorneLor;
   @RpcFieldTag(
      id = 2
   )
   public Model_Self_Learning$CombCourseLecture lecture;
   @RpcFieldTag(
      id = 3
   )
   public long participantTotalCount;
   /**
    * REPEATED tag 4 holds zero or more images and is null until set; nothing here ties its length
    * to participantTotalCount.
    */
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Common$Image> reservedUserAvatars;
   @RpcFieldTag(
      id = 5
   )
   public Model_Self_Learning$TorneLorConfig config;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
