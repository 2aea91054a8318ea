/*
 * Resource meta response carrying two data fields beside the base response: a single meta at tag 1
 * and a meta pack at tag 2.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GetResourceMetaResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$ResourceMeta resourceMeta;

  /**
   * Set apart from the tag 1 field; either one is null when unset.
   */
  @RpcFieldTag(
      id = 2
  )
  public Model_Bmw$ResourceMetaPack resourceMetaPack;
}
