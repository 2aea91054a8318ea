/*
 * Request submitting an item with a long id, subject id, width, height, a point list, a source id
 * and a from number, plus the common base request.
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
public final class PB_Item$SubmitWrongItemReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 5,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Homework$Point> points;
   @RpcFieldTag(
      id = 7
   )
   public long sourceId;
   /**
    * Raw int, not an enum, so any number passes through here unchecked.
    */
   @RpcFieldTag(
      id = 8
   )
   public int from;
   @RpcFieldTag(
      id = 2
   )
   public int subjectId;
   @RpcFieldTag(
      id = 1
   )
   public long matrixItemId;
   /**
    * Doubles read 0.0 when unset, like height below.
    */
   @RpcFieldTag(
      id = 3
   )
   public double width;
   @RpcFieldTag(
      id = 4
   )
   public double height;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
