/*
 * Logout request message with just the common base request and an auth key string. The class is
 * Serializable, with serialVersionUID fixed at 0.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QuerySdkLogoutReq implements Serializable {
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
}
