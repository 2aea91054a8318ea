/*
 * Response to GetConsultantWeChatReq carrying the base response and a url string.
 */
package com.welsato.h.tuition_crm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_crm$GetConsultantWeChatResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @SerializedName("BaseResp")
   @RpcFieldTag(
      id = 255
   )
   public PB_Base$BaseResp baseResp;
   /**
    * url stays null when the sender leaves it out, so check it before use.
    */
   @RpcFieldTag(
      id = 1
   )
   public String url;
}
