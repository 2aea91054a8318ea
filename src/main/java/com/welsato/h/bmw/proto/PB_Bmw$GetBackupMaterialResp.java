/*
 * Response returning backup material as one String field, jsonStr, rather than a typed model, plus
 * the common base response header.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetBackupMaterialResp implements Serializable {
  @RpcFieldTag(id = 1)
  public String jsonStr;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
