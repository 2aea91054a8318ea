/*
 * Response to a search submission: flags for async result, image update and multiple matches, the
 * search id, two banner ads, a main and a single result, and image search settings, with the
 * common base response.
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
public final class PB_Item$SubmitItemSearchV2Resp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Fields are declared out of tag order; the annotation ids, 1 through 9 and 255, define the
    * layout.
    */
   @RpcFieldTag(
      id = 8
   )
   public boolean imageUpdated;
   @RpcFieldTag(
      id = 6
   )
   public boolean matchMultiple;
   @RpcFieldTag(
      id = 3
   )
   public long searchId;
   @RpcFieldTag(
      id = 1
   )
   public boolean asyncResult;
   @RpcFieldTag(
      id = 4
   )
   public Model_Ops$BannerAd bannerAd;
   @RpcFieldTag(
      id = 5
   )
   public Model_Ops$BannerAd commercialBannerAd;
   /**
    * Separate tag 7 from result at tag 2, though both share the same result type.
    */
   @RpcFieldTag(
      id = 7
   )
   public Model_ImageSearch$ImageSearchResult singleResult;
   @RpcFieldTag(
      id = 9
   )
   public Model_ImageSearch$ImageSearchABSettings settings;
   @RpcFieldTag(
      id = 2
   )
   public Model_ImageSearch$ImageSearchResult result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
