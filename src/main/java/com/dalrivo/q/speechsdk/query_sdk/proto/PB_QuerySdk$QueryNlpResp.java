/*
 * Response message holding the common base response, the NLP result, a custom result string,
 * session info and a query config. Each field has an RPC tag and a Gson JSON key.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$QueryNlpResp implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("nlp_result")
   public PB_QuerySdk$NlpResult nlpResult;
   /**
    * Tag 2 is not used here, so the ids run 1, 3, 4, 5. Existing numbers identify fields in the
    * encoded form, so they should keep their values when fields are added.
    */
   @RpcFieldTag(
      id = 3
   )
   @SerializedName("custom_result")
   public String customResult;
   @RpcFieldTag(
      id = 4
   )
   @SerializedName("session_info")
   public PB_QuerySdk$SessionInfo sessionInfo;
   @RpcFieldTag(
      id = 5
   )
   @SerializedName("query_config")
   public PB_QuerySdk$QueryConfig queryConfig;
}
