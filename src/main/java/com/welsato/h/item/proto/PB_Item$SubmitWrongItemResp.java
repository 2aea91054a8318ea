/*
 * Response with a boolean result, a long wrong-item id and the common base response; unset, they
 * read false, 0 and null.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$SubmitWrongItemResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 2
   )
   public long wrongItemId;
   @RpcFieldTag(
      id = 1
   )
   public boolean result;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
