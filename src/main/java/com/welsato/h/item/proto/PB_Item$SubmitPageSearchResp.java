/*
 * Response returning a search id and a page search result object beside the common base response.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$PageSearchResult;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$SubmitPageSearchResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long searchId;
   /**
    * Null until assigned, so readers should check it before use.
    */
   @RpcFieldTag(
      id = 2
   )
   public Model_ItemSearch$PageSearchResult result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
