/*
 * Result of an Mdd callback: per-word accuracy details, three aggregate scores, a star count
 * alongside max_star, an is_finished flag and the session, plus the tag-255 base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$MddCallbackResp implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * 音频id
   */
  @SerializedName("audio_id")
  @RpcFieldTag(id = 1)
  public long audioId;

  /**
   * mdd 信息
   */
  @SerializedName("mdd_info")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$MddInfo mddInfo;

  @RpcFieldTag(id = 3)
  public PB_QuerySdk$MddProcessedRespScores scores;

  @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
  @SerializedName("accuracy_details")
  public List<PB_QuerySdk$MddProcessedRespAccuracyDetail> accuracyDetails;

  @RpcFieldTag(id = 5)
  public int star;

  @RpcFieldTag(id = 6)
  @SerializedName("max_star")
  public int maxStar;

  @RpcFieldTag(id = 7)
  @SerializedName("is_finished")
  public boolean isFinished;

  @RpcFieldTag(id = 8)
  @SerializedName("session_info")
  public PB_QuerySdk$SessionInfo sessionInfo;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
