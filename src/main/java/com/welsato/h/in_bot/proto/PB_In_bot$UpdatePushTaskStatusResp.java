/*
 * Response body for the push task status update; it holds only the common base response header at
 * tag 255 and no other fields.
 */
package com.welsato.h.in_bot.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_In_bot$UpdatePushTaskStatusResp implements Serializable
{
  public static final long serialVersionUID = 0;
  
  @RpcFieldTag(
    id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;
}
