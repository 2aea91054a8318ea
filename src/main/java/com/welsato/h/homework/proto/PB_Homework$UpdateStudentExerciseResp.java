/*
 * Response data for a student exercise update: the exercise id, the resulting info object, a
 * boolean assignment-conflict flag and the shared base response, each with its own RpcFieldTag
 * wire id.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$UpdateStudentExerciseResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long studentExerciseId;
   @RpcFieldTag(
      id = 2
   )
   public PB_Homework$StudentExerciseInfo info;
   /**
    * Being a primitive boolean, this flag reads false when the peer omits it.
    */
   @RpcFieldTag(
      id = 3
   )
   public boolean isAssignmentInConflict;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
