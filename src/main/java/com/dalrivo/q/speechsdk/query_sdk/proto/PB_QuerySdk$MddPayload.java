/*
 * Pairs the overall verdict with a repeated list of per-character details, plus an is_final flag.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$MddPayload implements Serializable {
  public static final long serialVersionUID = 0L;

  @SerializedName("is_final")
  @RpcFieldTag(id = 1)
  public boolean isFinal;

  @RpcFieldTag(id = 2)
  public PB_QuerySdk$MddOverall overall;

  @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
  public List<PB_QuerySdk$MddDetails> details;
}
