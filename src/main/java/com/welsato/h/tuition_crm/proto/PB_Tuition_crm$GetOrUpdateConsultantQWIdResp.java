/*
 * Response that returns a qwUserId and an employeeId, with the base response under tag 255 and
 * Gson key "BaseResp".
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetOrUpdateConsultantQWIdResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   /**
    * Here qwUserId takes tag 1 and employeeId tag 2, the reverse of the request class, so match
    * tags per class.
    */
   @RpcFieldTag(
      id = 1
   )
   public String qwUserId;
   @RpcFieldTag(
      id = 2
   )
   public long employeeId;
}
