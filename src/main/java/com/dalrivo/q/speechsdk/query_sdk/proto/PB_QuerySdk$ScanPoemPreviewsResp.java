/*
 * Response to a poem preview lookup. It carries the base response, a pagination response and a
 * REPEATED list of poem item previews under the JSON key poem_previews.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$PaginationSmallResp;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemItemPreview;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$ScanPoemPreviewsResp implements Serializable {
   public static final long serialVersionUID = 0;

   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   @RpcFieldTag(
      id = 1
   )
   public ModelAiComm$PaginationSmallResp pagination;
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("poem_previews")
   public List<Model_Ai_Poem$PoemItemPreview> poemPreviews;
}
