/*
 * Response returning improve course entries and the base response, which sits at tag 255 under the
 * Gson name "BaseResp".
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$GetMyImproveCourseResp implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * Marked REPEATED, so tag 1 carries a list of entries; the reference stays null until something
    * assigns it.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_Ehs_Learning$ImproveCourse> improveCourseList;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
