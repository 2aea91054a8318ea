/*
 * Request holding a channel number, a solve id and an extra string-to-string map under tags 1 to
 * 3, with the shared base request under tag 255 and the JSON key "BaseReq".
 */
package com.welsato.h.share.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Share$ShareManualSolveReq implements Serializable {
   public static final long serialVersionUID = 0L;
   @RpcFieldTag(
      id = 1
   )
   public int channel;
   @RpcFieldTag(
      id = 2
   )
   @SerializedName("solve_id")
   public long solveId;
   @RpcFieldTag(
      id = 3
   )
   public Map<String, String> extra;
   @RpcFieldTag(
      id = 255
   )
   @SerializedName("BaseReq")
   public PB_Base$BaseReq baseReq;
}
