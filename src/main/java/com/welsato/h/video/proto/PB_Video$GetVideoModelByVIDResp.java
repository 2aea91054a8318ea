/*
 * Response to the lookup by ID, pairing the shared base response at tag 255 with a
 * string-to-string map at tag 1.
 */
package com.welsato.h.video.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Video$GetVideoModelByVIDResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
   /**
    * Carries no REPEATED label; the key and value types come only from the generic Map
    * declaration.
    */
   @RpcFieldTag(
      id = 1
   )
   public Map<String, String> videoModels;
}
