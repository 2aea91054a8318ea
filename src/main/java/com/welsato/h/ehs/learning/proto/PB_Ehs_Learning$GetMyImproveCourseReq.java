/*
 * Request carrying a point node at tag 1, an int course count at tag 2, and the base request at
 * tag 255, named "BaseReq" for Gson.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GetMyImproveCourseReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 1
   )
   public PB_Ehs_Learning$PointNode pointNode;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Primitive int, so a newly built request holds 0 here, not null.
    */
   @RpcFieldTag(
      id = 2
   )
   public int courseCount;
}
