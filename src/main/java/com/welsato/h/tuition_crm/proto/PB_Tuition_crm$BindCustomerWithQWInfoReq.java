/*
 * Request body that pairs a customer phone with a QW external user id, carrying the shared base
 * request under tag 255 and Gson key "BaseReq".
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$BindCustomerWithQWInfoReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   /**
    * Both strings stay null unless the caller sets them.
    */
   @RpcFieldTag(
      id = 1
   )
   public String customerPhone;
   @RpcFieldTag(
      id = 2
   )
   public String qwExternalUserId;
}
