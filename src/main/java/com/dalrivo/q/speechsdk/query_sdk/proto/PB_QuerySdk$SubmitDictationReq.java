/*
 * Request message for submitting dictation. It repeats the start request's base request, auth key,
 * and product and client info. At tag 4 it holds record_id, where the start request has task_id.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$SubmitDictationReq implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("auth_key")
   public String authKey;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("product_info")
   public PB_QuerySdk$ProductInfo productInfo;
   @RpcFieldTag(
      id = 3
   )
   @SerializedName("client_info")
   public PB_QuerySdk$ClientInfo clientInfo;
   /**
    * A new instance holds 0 here until a record id is set.
    */
   @RpcFieldTag(
      id = 4
   )
   @SerializedName("record_id")
   public long recordId;
}
