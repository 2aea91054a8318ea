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
public final class Pb_Self_Learning$GetTorneLorTuitionRoomDetailByTeacherResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * This is the same lecture type as in the lecture detail response; it is null unless set, so
    * check it before use.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_Self_Learning$CombCourseLecture combLecture;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
