/*
 * Response carrying an image search result, two banner ads and image search settings, with the
 * common base response, each under its own tag id.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchABSettings;
import com.welsato.h.model_image_search.proto.Model_ImageSearch$ImageSearchResult;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$LoadItemSearchV2Resp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public Model_Ops$BannerAd bannerAd;
   /**
    * Same banner type as bannerAd but its own tag 3, so the two slots are set separately.
    */
   @RpcFieldTag(
      id = 3
   )
   public Model_Ops$BannerAd commercialBanner;
   @RpcFieldTag(
      id = 4
   )
   public Model_ImageSearch$ImageSearchABSettings settings;
   /**
    * Tag 1 sits late in declaration order; reordering fields changes no tag.
    */
   @RpcFieldTag(
      id = 1
   )
   public Model_ImageSearch$ImageSearchResult result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
