/*
 * Request for one exercise record: it carries a student exercise id and a homework id as longs,
 * plus the shared BaseReq header at tag 255. It holds data only, and both ids read 0 until they
 * are assigned.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$RecordSubmittedExerciseReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public long studentExerciseId;
   @RpcFieldTag(
      id = 2
   )
   public long homeworkId;
}
