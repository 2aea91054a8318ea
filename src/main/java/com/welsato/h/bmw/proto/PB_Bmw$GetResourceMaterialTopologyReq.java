/*
 * Topology request payload sending a meta key and a day start time, both as strings, plus an int
 * time zone, alongside the base request at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GetResourceMaterialTopologyReq implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseReq")
  public PB_Base$BaseReq baseReq;

  @RpcFieldTag(
      id = 1
  )
  public String metaKey;

  @RpcFieldTag(
      id = 2
  )
  public String dayStartTime;

  /**
   * Primitive int, so it reads as 0 when never assigned.
   */
  @RpcFieldTag(
      id = 3
  )
  public int timeZone;
}
