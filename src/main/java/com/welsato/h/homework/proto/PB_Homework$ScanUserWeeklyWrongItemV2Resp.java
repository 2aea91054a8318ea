/*
 * Response for the second weekly wrong-item scan. Its paging fields sit at the same tags as the
 * first response, but the list holds Model_Homework$WrongItemInfo instead of
 * Model_Homework$WrongItem, so the two responses cannot share item handling without converting.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.taldatec.user.model_homework.proto.Model_Homework$WrongItemInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$ScanUserWeeklyWrongItemV2Resp implements Serializable {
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
   public List<Model_Homework$WrongItemInfo> items;
}
