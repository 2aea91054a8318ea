/*
 * Time travel config detail response: the shared base response at tag 255 and one config object at
 * tag 1, which holds null until assigned.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep final public class PB_Bmw$GetTimeTravelConfigDetailResp implements Serializable {
  public static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  @RpcFieldTag(
      id = 1
  )
  public Model_Bmw$TimeTravelConfig config;
}
