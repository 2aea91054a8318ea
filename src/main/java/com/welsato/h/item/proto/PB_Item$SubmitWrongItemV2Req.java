/*
 * Request submitting an item from a search: search, search-item, search-correct and matrix item
 * ids, subject and item type numbers, width, height and a point list, plus the common base
 * request.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$Point;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Item$SubmitWrongItemV2Req implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long searchId;
   /**
    * Raw int; nothing here ties it to an enum or checks its range.
    */
   @RpcFieldTag(
      id = 8
   )
   public int itemType;
   @RpcFieldTag(
      id = 5
   )
   public double width;
   /**
    * Repeated tag 4; the list is null until assigned.
    */
   @RpcFieldTag(
      id = 4,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Homework$Point> points;
   @RpcFieldTag(
      id = 6
   )
   public double height;
   @RpcFieldTag(
      id = 3
   )
   public long searchCorrectId;
   @RpcFieldTag(
      id = 2
   )
   public long searchItemId;
   @RpcFieldTag(
      id = 7
   )
   public int subject;
   @RpcFieldTag(
      id = 9
   )
   public long matrixItemId;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
