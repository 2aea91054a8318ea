/*
 * Response returning the basic activity model, a string-to-string map of component configs and a
 * flow config string, plus the base response header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Bmw$GetActivityConfigResp implements Serializable {
  @RpcFieldTag(id = 1)
  public Model_Bmw$ActivityBasic activity;
  /**
   * Values are typed as String, so any structure inside them is left to the reader.
   */
  @RpcFieldTag(id = 2)
  public Map<String, String> compConfigs;
  @RpcFieldTag(id = 3)
  public String flowConfig;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
