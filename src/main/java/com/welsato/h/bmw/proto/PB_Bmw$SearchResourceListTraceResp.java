/*
 * Reply to a resource-list trace search, shaped like the activity-trace reply: repeated trace
 * records (tag 1), a search-info record (tag 2) and the base response (tag 255).
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$SearchResourceListTraceResp implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Bmw$ResourceListTrace> traces;

  @RpcFieldTag(
      id = 2
  )
  public Model_Bmw$SearchInfo searchInfo;

  /**
   * Serialized by Gson under the JSON key "BaseResp".
   */
  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  public static final long serialVersionUID = 0L;
}
