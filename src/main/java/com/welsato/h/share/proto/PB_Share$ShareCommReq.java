/*
 * General share request. It holds channel and shareType as plain ints, numeric sourceID, teamID
 * and extraID as longs, and a string shareId under tags 1 to 6, with the shared base request under
 * tag 255.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Share$ShareCommReq implements Serializable {
   public static final long serialVersionUID = 0L;
   /**
    * This stores the raw channel number; PB_Share$Channel.getValue gives it, and it throws for
    * UNRECOGNIZED.
    */
   @RpcFieldTag(
      id = 1
   )
   public int channel;
   @RpcFieldTag(
      id = 2
   )
   public int shareType;
   @RpcFieldTag(
      id = 3
   )
   public long sourceID;
   @RpcFieldTag(
      id = 4
   )
   public String shareId;
   @RpcFieldTag(
      id = 5
   )
   public long teamID;
   @RpcFieldTag(
      id = 6
   )
   public long extraID;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
