/*
 * Response holding a search result and a banner ad alongside the common base response.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearch;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$LoadItemSearchResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Declared first but carried under tag 2; the annotation id, not declaration order, decides
    * each field's tag.
    */
   @RpcFieldTag(
      id = 2
   )
   public Model_Ops$BannerAd bannerAd;
   @RpcFieldTag(
      id = 1
   )
   public Model_ItemSearch$ItemSearch result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
