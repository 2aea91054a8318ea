/*
 * Request message for a paged poem preview lookup. It is laid out like the dictionary preview
 * request, with poem_type and poem_query_type in place of the dictionary fields, plus auth key,
 * product, client, query key and pagination.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$PaginationSmallReq;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ScanPoemPreviewsReq implements Serializable {
   public static final long serialVersionUID = 0;

   /**
    * No BaseReq field is declared, so the message starts at tag 1.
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
   @SerializedName("poem_type")
   public String poemType;
   @RpcFieldTag(
      id = 5
   )
   @SerializedName("poem_query_type")
   public String poemQueryType;
   @RpcFieldTag(
      id = 6
   )
   @SerializedName("query_key")
   public String queryKey;
   /**
    * Uses tag 7, the same as in the dictionary preview request.
    */
   @RpcFieldTag(
      id = 7
   )
   public ModelAiComm$PaginationSmallReq pagination;
}
