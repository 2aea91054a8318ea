/*
 * Request naming a customer by QW user id and QW external user id, with the base request under tag
 * 255 and Gson key "BaseReq".
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetQWCustomerInfoReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   /**
    * Declaration order does not follow the tags here: qwExternalUserId holds tag 2 and qwUserId
    * holds tag 1.
    */
   @RpcFieldTag(
      id = 2
   )
   public String qwExternalUserId;
   @RpcFieldTag(
      id = 1
   )
   public String qwUserId;
}
