/*
 * Response giving one page of search records: a hasMore flag, a new cursor and the repeated record
 * list, next to the common base response.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Item$ScanItemSearchHistoryResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Long cursor value; it reads 0 if the response never set it.
    */
   @RpcFieldTag(
      id = 2
   )
   public long newCursor;
   @RpcFieldTag(
      id = 3,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_ItemSearch$ItemSearch> itemSearches;
   /**
    * Primitive boolean, so an unset flag reads false.
    */
   @RpcFieldTag(
      id = 1
   )
   public boolean hasMore;
}
