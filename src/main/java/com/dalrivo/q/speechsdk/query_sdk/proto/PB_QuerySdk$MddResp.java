/*
 * Reply to an Mdd request: the skill result, the session and the assessment in mdd_payload, with
 * the common outcome under base_result at tag 199 instead of a tag-255 base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$MddResp implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 技能结果
   */
  @SerializedName("skill_result")
  @RpcFieldTag(id = 1)
  public PB_QuerySdk$SkillResult skillResult;

  /**
   * 会话信息
   */
  @SerializedName("session_info")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$SessionInfo sessionInfo;

  /**
   * 评测结果
   */
  @SerializedName("mdd_payload")
  @RpcFieldTag(id = 3)
  public PB_QuerySdk$MddPayload mddPayload;

  @SerializedName("base_result")
  @RpcFieldTag(id = 199)
  public PB_QuerySdk$BaseResult baseResult;
}
