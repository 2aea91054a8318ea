/*
 * Request that sends an employee id and a QW user id together, with the base request under tag 255
 * and Gson key "BaseReq".
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetOrUpdateConsultantQWIdReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   /**
    * employeeId is 0 when unset, while qwUserId is null.
    */
   @RpcFieldTag(
      id = 1
   )
   public long employeeId;
   @RpcFieldTag(
      id = 2
   )
   public String qwUserId;
}
