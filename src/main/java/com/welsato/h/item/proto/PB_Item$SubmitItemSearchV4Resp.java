/*
 * Response to a search submission with async and image-updated flags, the search id, two banner
 * ads, one result, image search settings and a rotate angle number, plus the common base response.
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
public final class PB_Item$SubmitItemSearchV4Resp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Declared first though tagged 8; annotation ids, not declaration order, fix each field's tag.
    */
   @RpcFieldTag(
      id = 8
   )
   public boolean imageUpdated;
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
   @RpcFieldTag(
      id = 2
   )
   public Model_ImageSearch$ImageSearchResult result;
   @RpcFieldTag(
      id = 9
   )
   public Model_ImageSearch$ImageSearchABSettings settings;
   /**
    * Raw int at tag 10; no range check happens here, and it reads 0 when unset.
    */
   @RpcFieldTag(
      id = 10
   )
   public int rotateAngleType;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
