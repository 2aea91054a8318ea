/*
 * Holds the reply to a dictation job listing: the jobs under user_jobs, a total_count, and the
 * shared base response under tag 255.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_dictation.proto.Model_AI_Dictation$DictationUserJob;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$ListDictationUserJobResp implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 听写任务列表
   */
  @SerializedName("user_jobs")
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_AI_Dictation$DictationUserJob> userJobs;

  /**
   * A primitive int, so a reply without total_count reads as 0 rather than null.
   */
  @SerializedName("total_count")
  @RpcFieldTag(id = 2)
  public int totalCount;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
