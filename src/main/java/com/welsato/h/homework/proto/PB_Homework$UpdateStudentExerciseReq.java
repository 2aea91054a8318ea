/*
 * Request data for updating a student exercise: the device user id, a nested exercise info object
 * and the shared base request, each tied to a wire id by RpcFieldTag.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$UpdateStudentExerciseReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long deviceUserId;
   @RpcFieldTag(
      id = 2
   )
   public PB_Homework$StudentExerciseInfo info;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
