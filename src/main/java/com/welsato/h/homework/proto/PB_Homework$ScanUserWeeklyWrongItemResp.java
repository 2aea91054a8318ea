/*
 * Scan response for weekly wrong items: hasMore at tag 1, newCursor at tag 2 and a REPEATED list
 * of Model_Homework$WrongItem at tag 3. Model_Homework$WrongItem is imported from a different
 * package than the homework models used by the other responses, so a change to that type affects
 * this class.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_homework.proto.Model_Homework$WrongItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanUserWeeklyWrongItemResp implements Serializable {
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
   public List<Model_Homework$WrongItem> items;
}
