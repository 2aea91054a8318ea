/*
 * Response with url, text and an extra string-to-string map under tags 1 to 3, plus the shared
 * base response tagged 255 and keyed "BaseResp" in JSON.
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Share$ShareManualSolveResp implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public String url;
   @RpcFieldTag(
      id = 2
   )
   public String text;
   @RpcFieldTag(
      id = 3
   )
   public Map<String, String> extra;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseResp")
   public PB_Base$BaseResp baseResp;
}
