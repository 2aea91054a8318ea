/*
 * Request with no payload beyond the shared base request, which sits at tag 255 and is read and
 * written by Gson under the JSON name "BaseReq".
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Ehs_Learning$GetLearningSelectTreeReq implements Serializable {
   public static final long serialVersionUID = 0L;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
