/*
 * Scan response for homework with the same shape as the general-homework scan response, except
 * that the list holds Model_Homework$Homework: hasMore at tag 1, newCursor at tag 2 and the items
 * at tag 3.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_homework.proto.Model_Homework$Homework;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanHomeworkResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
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
   public List<Model_Homework$Homework> homeworks;
}
