/*
 * Request data for a manual-correction submission: a homework id, a page id and a subject code,
 * plus the shared base request, each field tied to a wire id by RpcFieldTag.
 */
package com.welsato.h.homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Homework$SubmitManualCorrectionReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long homeworkId;
   @RpcFieldTag(
      id = 2
   )
   public long pageId;
   /**
    * The ids run 1, 2, 4 with 3 unused; peers match fields by these numbers, so they must not be
    * renumbered to fill the gap.
    */
   @RpcFieldTag(
      id = 4
   )
   public int subject;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
