/*
 * One accuracy entry per reference word: the word, a double score and an is_pass flag, the element
 * type of accuracy_details in the callback response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddProcessedRespAccuracyDetail implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  @SerializedName("ref_word")
  public String refWord;

  @RpcFieldTag(id = 2)
  public double score;

  @RpcFieldTag(id = 3)
  @SerializedName("is_pass")
  public boolean isPass;
}
