/*
 * Overall Mdd verdict as a long score and two flags; absent fields decode as 0 and false, so they
 * look the same as a zero, failing score.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddOverall implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public long score;

  @RpcFieldTag(id = 2)
  public boolean pass;

  @RpcFieldTag(id = 3)
  @SerializedName("is_qualified")
  public boolean isQualified;
}
