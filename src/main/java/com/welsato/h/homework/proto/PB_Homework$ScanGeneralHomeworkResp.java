/*
 * Scan response for general homework: a hasMore flag, a long cursor value and a REPEATED list of
 * Model_Homework$GeneralHomework, behind the BaseResp header.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_homework.proto.Model_Homework$GeneralHomework;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanGeneralHomeworkResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * The primitive fields default to false and 0, and the list defaults to null, so an instance
    * that is never filled looks like an empty final result.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean hasMore;
   @RpcFieldTag(
      id = 2
   )
   public long newCursor;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Homework$GeneralHomework> homeworks;
}
