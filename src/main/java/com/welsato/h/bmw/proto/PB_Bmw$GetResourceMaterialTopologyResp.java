/*
 * Topology response payload: the base response at tag 255 and a list of activity flow nodes at tag
 * 1.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep final public class PB_Bmw$GetResourceMaterialTopologyResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * The REPEATED label marks this as a list field; the reference is null until assigned.
   */
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<Model_Bmw$ActivityFlowNode> nodes;
}
