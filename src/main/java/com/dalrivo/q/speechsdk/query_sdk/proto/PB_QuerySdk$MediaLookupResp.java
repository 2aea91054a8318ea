/*
 * Reply to a media lookup: the media as a repeated list under the default key medias, plus the
 * tag-255 base response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$MediaLookupResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
  public List<ModelAiComm$Media> medias;

  @SerializedName("BaseResp")
  @RpcFieldTag(id = 255)
  public PB_Base$BaseResp baseResp;
}
