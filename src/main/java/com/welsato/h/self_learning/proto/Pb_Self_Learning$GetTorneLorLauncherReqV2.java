/*
 * Request holder whose only field is the base request under tag 255, so it carries no
 * call-specific data.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorLauncherReqV2 implements Serializable {
   public static final long serialVersionUID = 0L;

   /**
    * Gson maps this field to the JSON key BaseReq, not to the field name.
    */
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
