/*
 * Login request message with the common base request at tag 255 plus basic info and client info
 * records. Each is mapped to a snake_case JSON key through @SerializedName.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QuerySdkLoginReq implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
   /**
    * Unlike the other Req classes alongside it, this message has no auth_key field.
    */
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("basic_info")
   public PB_QuerySdk$BasicInfo basicInfo;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("client_info")
   public PB_QuerySdk$ClientInfo clientInfo;
}
