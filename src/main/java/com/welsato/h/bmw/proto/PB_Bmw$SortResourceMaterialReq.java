/*
 * Request to sort resource material: a repeated list of groups, each itself a repeated list of
 * string ids, plus the base request under tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$SortResourceMaterialReq implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<IdGroup> groups;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  public static final long serialVersionUID = 0L;

  /**
   * Nested message for one group; its tag 1 is numbered within this class, apart from the outer
   * request's tags.
   */
  @RpcKeep
  public static final class IdGroup implements Serializable {
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> ids;

    public static final long serialVersionUID = 0L;
  }
}
