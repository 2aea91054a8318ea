/*
 * Response returning one crowd pack model at tag 1 and the common base response header at tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$GetCrowdPackResp implements Serializable {
  @RpcFieldTag(id = 1)
  public Model_Bmw$CrowdPack crowdPack;
  @RpcFieldTag(id = 255)
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
  public static final long serialVersionUID = 0L;
}
