/*
 * Request message for a paged dictionary preview lookup. It carries an auth key, product and
 * client info, two strings selecting the dictionary type and the query type, a query key and a
 * pagination request.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$PaginationSmallReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ScanDictionaryPreviewsReq implements Serializable {
   public static final long serialVersionUID = 0;

   /**
    * Unlike QueryNlpReq, this message has no BaseReq field, so its tags start directly at 1.
    */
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
   @RpcFieldTag(
      id = 4
   )
   @SerializedName("dictionary_type")
   public String dictionaryType;
   @RpcFieldTag(
      id = 5
   )
   @SerializedName("dictionary_query_type")
   public String dictionaryQueryType;
   @RpcFieldTag(
      id = 6
   )
   @SerializedName("query_key")
   public String queryKey;
   @RpcFieldTag(
      id = 7
   )
   public ModelAiComm$PaginationSmallReq pagination;
}
