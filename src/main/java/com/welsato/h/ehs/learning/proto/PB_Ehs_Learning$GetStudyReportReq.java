/*
 * Request for a study report scoped to one point node at tag 1, sent with the base request at tag
 * 255 under the Gson name "BaseReq".
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GetStudyReportReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public PB_Ehs_Learning$PointNode pointNode;
}
