/*
 * Reply to the NLG callback, returning an NlgResult under nlg_result with the tag-255 base
 * response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$NlgCallbackResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("nlg_result")
  @RpcFieldTag(id = 1)
  public PB_QuerySdk$NlgResult nlgResult;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
