/*
 * Response holder with a medal info object from the tuition room model package under tag 1 and the
 * base response under tag 255.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TeacherMedalInfo;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorMedalInfoByTeacherResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * This is null unless set, so readers need a null check.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Tuition_Room$TeacherMedalInfo teacherMedalInfo;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
