/*
 * Request that names the general homework records to remove as full Model_Homework$GeneralHomework
 * objects rather than ids, next to the usual BaseReq header.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_homework.proto.Model_Homework$GeneralHomework;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Homework$RemoveGeneralHomeworkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * REPEATED marks this as a list under tag 1. The list starts null, not empty, so a caller that
    * sends no records must still decide whether to assign an empty list.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Homework$GeneralHomework> homeworks;
}
