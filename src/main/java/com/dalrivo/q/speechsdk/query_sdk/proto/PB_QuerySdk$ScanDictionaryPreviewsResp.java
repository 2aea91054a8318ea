/*
 * Response to a dictionary preview lookup. It carries the base response, a pagination response and
 * two repeated lists: one of Chinese previews and one of English previews.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$PaginationSmallResp;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChinesePreview;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPreview;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$ScanDictionaryPreviewsResp implements Serializable {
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
   /**
    * Chinese and English previews sit in separate REPEATED fields under tags 2 and 3. Each is a
    * list of its own element type, so one list's elements never share a field with the other's.
    */
   @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("chinese_items")
   public List<Model_Ai_Dict$ChinesePreview> chineseItems;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   @SerializedName("english_items")
   public List<Model_Ai_Dict$EnglishPreview> englishItems;
}
