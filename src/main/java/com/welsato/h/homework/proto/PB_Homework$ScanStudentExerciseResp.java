/*
 * Scan response for student exercises: a REPEATED list of PB_Homework$StudentExerciseInfo, a next
 * cursor and a hasMore flag, behind the BaseResp header.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanStudentExerciseResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Homework$StudentExerciseInfo> info;
   /**
    * The cursor is named nextCursor and sits at tag 2, like newCursor elsewhere. hasMore, however,
    * uses tag 3 here, not tag 1 as in the other scan responses, so these tags cannot be copied
    * between classes.
    */
   @RpcFieldTag(
      id = 2
   )
   public long nextCursor;
   @RpcFieldTag(
      id = 3
   )
   public boolean hasMore;
}
