/*
 * Response to a dictation start. It holds the base response plus a long record id under the JSON
 * key record_id, the same key SubmitDictationReq uses for its record id.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$StartDictationResp implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   @SerializedName("record_id")
   public long recordId;
}
