/*
 * Request for a resource-list trace search: one search-option record under tag 1 plus the shared
 * base request under tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$SearchResourceListTraceReq implements Serializable {
  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$ResourceListTraceSearchOpt searchOpt;

  /**
   * Gson uses the JSON key "BaseReq" for this field.
   */
  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  public static final long serialVersionUID = 0L;
}
