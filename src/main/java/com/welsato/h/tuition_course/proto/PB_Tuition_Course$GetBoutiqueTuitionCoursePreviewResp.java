/*
 * Response to the boutique course preview request, pairing common response data with a single
 * flag.
 */
package com.welsato.h.tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Course$GetBoutiqueTuitionCoursePreviewResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Tag 1; a primitive boolean, false if absent.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean isBegin;
}
