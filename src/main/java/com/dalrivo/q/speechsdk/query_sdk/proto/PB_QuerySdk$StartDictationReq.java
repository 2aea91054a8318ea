/*
 * Request message for starting dictation. It carries the base request, an auth key, product and
 * client info, and a long task id under the JSON key task_id.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$StartDictationReq implements Serializable {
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
    * A long field that holds 0 in a new instance until it is set. Gson writes it as a JSON number.
    */
   @RpcFieldTag(
      id = 4
   )
   @SerializedName("task_id")
   public long taskId;
}
