/*
 * Request holding a channel number and an item id, with the shared base request under tag 255.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Share$ShareLibraryReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int channel;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("item_id")
   public long itemId;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
