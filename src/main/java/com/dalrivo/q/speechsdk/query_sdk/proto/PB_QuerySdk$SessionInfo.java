/*
 * Session record with two strings, nlp_session and message_id. QueryNlpReq and QueryNlpResp both
 * carry it at tag 4 under the JSON key session_info.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$SessionInfo implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 1
   )
   @SerializedName("nlp_session")
   public String nlpSession;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("message_id")
   public String messageId;
}
