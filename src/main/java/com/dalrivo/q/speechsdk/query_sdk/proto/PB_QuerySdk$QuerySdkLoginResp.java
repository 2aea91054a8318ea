/*
 * Login response message holding the common base response, an auth key string and a query config.
 * They are tagged 255, 1 and 2 for RPC encoding and named for Gson.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QuerySdkLoginResp implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Uses the same auth_key JSON key as the request classes that send one.
    */
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("auth_key")
   public String authKey;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("query_config")
   public PB_QuerySdk$QueryConfig queryConfig;
}
