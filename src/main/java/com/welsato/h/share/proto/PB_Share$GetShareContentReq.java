/*
 * Request naming a resource by its string resourceID and a numeric shareType, with the shared base
 * request under tag 255 and the JSON key "BaseReq".
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Share$GetShareContentReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * This is a plain int, so any number can be sent, and PB_Share$ShareType.findByValue returns
    * null for numbers it has no case for.
    */
   @RpcFieldTag(
      id = 1
   )
   public int shareType;
   @RpcFieldTag(
      id = 2
   )
   public String resourceID;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
