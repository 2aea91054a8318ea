/*
 * Reply to a reward card file upload, reporting three int counts (succeeded, failed and already
 * existing) under tags 1 to 3, plus the base response under tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$UploadRewardCardFileResp implements Serializable {
  @RpcFieldTag(
      id = 1
  )
  public int succeedNum;

  @RpcFieldTag(
      id = 2
  )
  public int failedNum;

  @RpcFieldTag(
      id = 3
  )
  public int existedNum;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  public static final long serialVersionUID = 0L;
}
