/*
 * Request naming one item by a long id, with a flag for quiz submission info, wrapped with the
 * common base request.
 */
package com.welsato.h.item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Item$GetItemDetailReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public long itemId;
   /**
    * A primitive boolean, so it reads false when never set.
    */
   @RpcFieldTag(
      id = 2
   )
   public boolean needQuizSubmitInfo;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
