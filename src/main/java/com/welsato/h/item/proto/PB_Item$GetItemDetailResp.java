/*
 * Response returning a single item and a web link model beside the common base response, each
 * bound to its tag id.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$WebItemLink;
import com.welsato.h.model_item.proto.Model_Item$Item;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$GetItemDetailResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public Model_Item$Item item;
   /**
    * Object field that stays null until assigned, so readers should check it before use.
    */
   @RpcFieldTag(
      id = 2
   )
   public Model_In_Web$WebItemLink link;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
