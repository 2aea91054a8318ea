/*
 * Response mapping Integer keys, the same element type as the request's appIds, to global config
 * models, plus the base response header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public final class PB_Bmw$GetGlobalConfigResp implements Serializable {
  /**
   * No REPEATED label here; maps are tagged like single fields in every message shown.
   */
  @RpcFieldTag(id = 1)
  public Map<Integer, Model_Bmw$GlobalConfig> configMap;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
