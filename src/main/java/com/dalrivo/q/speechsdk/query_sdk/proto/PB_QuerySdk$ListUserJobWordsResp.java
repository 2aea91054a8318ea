/*
 * Reply to the job-words request: a repeated list of text words paired with a pagination result
 * and the tag-255 base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_dictation.proto.Model_AI_Dictation$TextWords;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$ListUserJobWordsResp implements Serializable {
  public static final long serialVersionUID = 0L;

  /**
   * REPEATED marks a list on the wire; when text_words is absent Gson leaves this field null
   * rather than an empty list.
   */
  @SerializedName("text_words")
  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_AI_Dictation$TextWords> textWords;

  /**
   * 分页信息
   */
  @SerializedName("page_resp")
  @RpcFieldTag(id = 2)
  public PB_QuerySdk$PaginationResp pageResp;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
