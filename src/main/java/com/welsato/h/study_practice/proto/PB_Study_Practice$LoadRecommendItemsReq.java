/*
 * Request to load recommended items for a recommend result, which is identified by a long id and a
 * string id, with an integer recommend type.
 */
package com.welsato.h.study_practice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Study_Practice$LoadRecommendItemsReq implements Serializable {
   /**
    * A fixed serialVersionUID keeps Java-serialized instances readable after edits to the class;
    * changing it breaks them.
    */
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public long recommendResultId;
   @RpcFieldTag(
      id = 2
   )
   public String recommendResultIdStr;
   @RpcFieldTag(
      id = 3
   )
   public int recommendType;
}
