/*
 * Request message that bundles the common base request, an auth key, and product, query, session,
 * client and metadata records, plus a free-form custom string and a list of attributes. Each field
 * has a numeric tag for the RPC encoding. Every field except attributes also has an explicit
 * snake_case JSON key for Gson.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$QueryNlpReq implements Serializable {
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
   @SerializedName("query_info")
   public PB_QuerySdk$QueryInfo queryInfo;
   @RpcFieldTag(
      id = 4
   )
   @SerializedName("session_info")
   public PB_QuerySdk$SessionInfo sessionInfo;
   @RpcFieldTag(
      id = 5
   )
   @SerializedName("client_info")
   public PB_QuerySdk$ClientInfo clientInfo;
   @RpcFieldTag(
      id = 6
   )
   @SerializedName("custom_info")
   public String customInfo;
   @RpcFieldTag(
      id = 7
   )
   @SerializedName("meta_data")
   public PB_QuerySdk$MetaData metaData;
   @RpcFieldTag(
      id = 8,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<PB_QuerySdk$Attribute> attributes;
}
