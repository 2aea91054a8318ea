/*
 * Response listing boutique course lectures, with common response data under tag 255 and the
 * lectures as a repeated field.
 */
package com.welsato.h.tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Course$ScanBoutiqueTuitionCoursesResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Tag 1, labelled REPEATED so it maps to a list; it has no initializer, so it stays null rather
    * than empty unless filled.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Self_Learning$CombCourseLecture> combCourseLectures;
}
