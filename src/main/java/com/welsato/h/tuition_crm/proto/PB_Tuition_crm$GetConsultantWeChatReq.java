/*
 * Request for a consultant WeChat url by device user id, with the base request under tag 255 and
 * Gson key "Base" rather than "BaseReq".
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetConsultantWeChatReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("Base")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseReq base;
   /**
    * As a primitive long, deviceUserId is 0 when unset, never null.
    */
   @RpcFieldTag(
      id = 1
   )
   public long deviceUserId;
}
