/*
 * Response body carrying a list of items and the common base response, which Gson reads and writes
 * under the key BaseResp.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_item.proto.Model_Item$Item;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Item$GetHotItemListResp implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * Repeated tag: the list stays null, not empty, until something assigns it.
    */
   @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
   )
   public List<Model_Item$Item> items;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
