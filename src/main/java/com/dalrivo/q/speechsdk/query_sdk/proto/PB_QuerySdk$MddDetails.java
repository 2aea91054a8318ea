/*
 * One per-character entry of an Mdd result: the reference character and its pinyin, a long pinyin
 * score, and two separate flags, pass and is_qualified, kept as distinct wire fields.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddDetails implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 目标字
   */
  @SerializedName("reference_character")
  @RpcFieldTag(id = 1)
  public String referenceCharacter;

  /**
   * 目标字拼音
   */
  @SerializedName("reference_pinyin")
  @RpcFieldTag(id = 2)
  public String referencePinyin;

  /**
   * 拼音分数
   */
  @SerializedName("pinyin_score")
  @RpcFieldTag(id = 3)
  public long pinyinScore;

  @RpcFieldTag(id = 4)
  public boolean pass;

  @RpcFieldTag(id = 5)
  @SerializedName("is_qualified")
  public boolean isQualified;
}
