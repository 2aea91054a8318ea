/*
 * Request that lists homework ids to remove, together with the BaseReq header at tag 255.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$RemoveHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * The ids are boxed Longs under a REPEATED tag, so the list can hold null elements, and the
    * list itself is null until it is set.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Long> homeworkIds;
}
