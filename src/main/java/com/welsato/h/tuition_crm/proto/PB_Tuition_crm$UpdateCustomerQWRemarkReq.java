/*
 * Request carrying a qwRemark string together with a QW user id and a QW external user id, plus
 * the base request under tag 255.
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$UpdateCustomerQWRemarkReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseReq")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   public String qwUserId;
   @RpcFieldTag(
      id = 2
   )
   public String qwExternalUserId;
   /**
    * All three strings are null when unset.
    */
   @RpcFieldTag(
      id = 3
   )
   public String qwRemark;
}
